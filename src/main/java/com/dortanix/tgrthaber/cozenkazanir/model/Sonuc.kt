/*
 * Serializable result record with five nullable fields, so each one accepts an explicit null
 * value.
 */
package com.dortanix.tgrthaber.cozenkazanir.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Sonuc(
    val sira: Int?,
    val secenek_durum: String?,
    val cevap_sure: Int?,
    val puan: Double?,
    val yarismaSira: Int?,
)
