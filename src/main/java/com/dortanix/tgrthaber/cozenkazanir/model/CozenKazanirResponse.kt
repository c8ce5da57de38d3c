/*
 * Serializable response with a message, participation flag and response text, all nullable.
 */
package com.dortanix.tgrthaber.cozenkazanir.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CozenKazanirResponse(
    val mesaj: String?,
    val hasParticipated: Boolean?,
    val response: String?
)
