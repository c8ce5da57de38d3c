/*
 * A serializable record of nine nullable fields that kotlinx.serialization maps to and from JSON
 * by property name.
 */
package com.dortanix.tgrthaber.cozenkazanir.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Yarismalar(
    val id: Int?,
    val programAdi: String?,
    val programURL: String?,
    val tarih: String?,
    val dogru: Int?,
    val yanlis: Int?,
    val ort_sure: Int?,
    val puan: Double?,
    val sira: Int?,
)
