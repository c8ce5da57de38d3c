/*
 * Serializable value holding one seo string; @Keep retains it under shrinking.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Live(
    val seo : String
)
