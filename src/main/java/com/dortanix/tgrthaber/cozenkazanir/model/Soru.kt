/*
 * Holds nullable id, number, point and option strings for kotlinx.serialization.
 */
package com.dortanix.tgrthaber.cozenkazanir.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Serializable
@Keep
data class Soru(
    val id: String?,
    val number: String?,
    val point: String?,
    val options: List<String>?
)
