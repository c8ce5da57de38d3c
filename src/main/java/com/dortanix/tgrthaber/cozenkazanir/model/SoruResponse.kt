/*
 * Holds one decoded server reply for the quiz, covering a question with four options,
 * live-question content, score and ranking data, and a result list.
 */
package com.dortanix.tgrthaber.cozenkazanir.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SoruResponse(
    val durum: String?,
    val soru: String?,
    val puan: Int?,
    val kategori: String?,
    val sira: Int?,
    val secenek1: String?,
    val secenek2: String?,
    val secenek3: String?,
    val secenek4: String?,
    val canli_soru: String?,
    val canli_soru_img: String?,
    val html: String?,
    val mesaj: String?,
    val zaman: String?,
    val uyeAdSoyad: String?,
    val toplamPuan: Double?,
    val yarismaSira: Int?,
    val sonuclar: List<Sonuc>?,
    val ozel_reklam: Boolean?
)
