package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Uygulamaya üye olurken gönderilmesi gerekli bilgiler
 */
@Keep
@Serializable
data class UserInfo(
    val companyToken: String,
    val token: String? = null,
    val device: String? = null,
    val topics: String? = null,
    val deviceId: String? = null,
    val osVersion: String? = null,
    val appVersion: String? = null,
    val appFirstVersion: String? = null
)
