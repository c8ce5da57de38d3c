package com.dortanix.tgrthaber.domain.model

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.serialization.Serializable

/**
 * Stored as the single row of the HomeData table; the constructor order matches its columns.
 */
@Keep
@Serializable
@Entity(tableName = "HomeData")
data class HomeData(
    @PrimaryKey
    var id: Int? = null,
    val title: String? = null,
    val widgets: List<Widget>? = null,
    val notification_items: List<NotificationItem>? = null,
    val homePage_masthead: Boolean? = null,
    val homepage_square: Boolean? = null,
    val homepage_sticky: Boolean? = null
)
