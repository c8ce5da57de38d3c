package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * dataList defaults to null, not empty, when the key is missing.
 */
@Keep
@Serializable
data class Notifications(
    val dataList: List<DataList>? = null
)
