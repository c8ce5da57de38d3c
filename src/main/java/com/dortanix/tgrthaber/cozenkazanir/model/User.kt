/*
 * Holds one user's account record as nullable values, serializable by kotlinx.serialization for
 * conversion to and from an encoded form.
 */
package com.dortanix.tgrthaber.cozenkazanir.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class User(
    val id: Int?,
    val login_platform: String?,
    val platform_id: String?,
    val ad_soyad: String?,
    val resim: String?,
    val telefon: String?,
    val email: String?,
    val durum: Boolean?,
    val uyelik_tarih: String?,
    val son_login_tarihi: String?,
    val guid: String?,
    val passwordForMail: String?,
    val mesaj: String?
)
