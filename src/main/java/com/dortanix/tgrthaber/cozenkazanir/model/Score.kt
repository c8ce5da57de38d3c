/*
 * Serializable score entry whose fields, point and scoreTime included, are all nullable strings.
 */
package com.dortanix.tgrthaber.cozenkazanir.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Score(
    val id: String?,
    val number: String?,
    val status: String?,
    val scoreTime: String?,
    val point: String?,
    val title: String?
)
