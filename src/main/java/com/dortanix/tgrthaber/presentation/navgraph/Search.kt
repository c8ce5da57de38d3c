/*
 * Holds an optional keyword, and since it has no default, decoding still expects the field by
 * default.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Search(val keyword:String?)
