/*
 * Serializable value holding one seo string; two instances with equal seo compare equal.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Category (
    val seo: String
)
