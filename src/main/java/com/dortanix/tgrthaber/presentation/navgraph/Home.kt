/*
 * Serializable object with no properties, so it encodes without any data.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
object Home
