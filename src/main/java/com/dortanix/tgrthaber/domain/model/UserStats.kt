/*
 * Holds member status, gender and age as strings, read from capitalized JSON keys by kotlinx
 * serialization.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UserStats(
    @SerialName("IsMember") val isMember: String,
    @SerialName("Gender") val gender: String,
    @SerialName("Age") val age: String
)
