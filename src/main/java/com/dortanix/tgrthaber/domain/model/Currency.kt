/*
 * Holds one currency quote as nullable strings for kotlinx.serialization; every property defaults
 * to null, so keys missing from input still decode.
 */
package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this serialized class.
 */
@Keep
@Serializable
data class Currency(val id: String? = null,
                    val buy_price : String? = null,
                    val daily_change_percent : String? = null,
                    val name: String? = null,
                    val change_status: String? = null,
                    val last_value: String? = null,
                    val icon : String? = null)
