/*
 * Serializable, @Keep-protected holder of two nullable strings, alan and icerik, either possibly
 * null.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CozenKazanirRules(
    val alan: String? ,
    val icerik: String?
)
