/*
 * Serializable wrapper holding an optional Info value.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TodayNorsaTec(
    val info: Info? = null,
) {
    /**
     * Throws NullPointerException when info is null, such as when its key was absent.
     */
    fun toInfo() = info!!

    companion object
}
