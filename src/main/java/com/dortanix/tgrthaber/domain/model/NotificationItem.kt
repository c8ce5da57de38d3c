package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Row of the NotificationItems table; the constructor order matches its columns.
 */
@Keep
@Serializable
@Entity(tableName = "NotificationItems")
data class NotificationItem(
    @PrimaryKey
    val id: Int? = null,
    val title: String? = null,
    val topic_name: String? = null,
    val image: String? = null,
    var status: Boolean? = null
)
