/*
 * Serializable holder for a named entry's total points, rank and Sonuc list.
 */
package com.dortanix.tgrthaber.cozenkazanir.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class PuanTablosu(
    val uyeAdSoyad: String?,
    val toplamPuan: Double?,
    val yarismaSira: Int?,
    val sonuclar: List<Sonuc>?
)
