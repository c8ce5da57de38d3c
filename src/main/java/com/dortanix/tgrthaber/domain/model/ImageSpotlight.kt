/*
 * Holds one optional articles string and, unlike Image, is not marked Serializable.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep

@Keep
data class ImageSpotlight(val articles: String? = null)
