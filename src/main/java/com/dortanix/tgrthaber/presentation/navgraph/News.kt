/*
 * Holds one seo string, and with no default value, decoding needs that field present.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class News(val seo:String)
