/*
 * Serializable holder of one seo string, which @Keep protects from shrinking.
 */
package com.dortanix.tgrthaber.presentation.navgraph

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class NorsaTec(val seo: String)
