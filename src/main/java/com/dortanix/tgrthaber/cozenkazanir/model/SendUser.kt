/*
 * Immutable user record holding the login platform, platform id and three profile strings, all
 * non-null.
 */
package com.dortanix.tgrthaber.cozenkazanir.model

import androidx.annotation.Keep

@Keep
data class SendUser(
    val loginPlatform: String,
    val platformId: String,
    val adSoyad: String,
    val resim: String,
    val email: String,
)
