/*
 * Holds five required string identifiers, each read from the JSON key given by its SerialName.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any of the five keys is missing.
 */
@Keep
@Serializable
data class IDs (
    @SerialName("SiteId")
    val siteID: String,

    @SerialName("Version")
    val version: String,

    @SerialName("UserId")
    val userID: String,

    @SerialName("SessionId")
    val sessionID: String,

    @SerialName("LogId")
    val logID: String
)
