/*
 * Serializable holder whose fields all default to null, so absent keys decode; property names
 * serve directly as keys.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Program(
    val id: Int? = null,
    val name: String? = null,
    val start_time: String? = null,
    val end_time: String? = null,
    val on_air: Boolean? = null
)
