/*
 * Supplies JsonBuilder setup blocks as four shared instances, keyed by an integer, that can be
 * passed wherever a Json builder lambda is expected.
 */
package app.bookmark.db

import kotlinx.serialization.json.JsonBuilder

/**
 * Represents configuration settings for Kotlin Json serialization format.
 */
class IgnoreUnknownKeysConfig(private val config: Int) : Function1<JsonBuilder, Unit> {

    companion object {
        @JvmField
        val DefaultConfig = IgnoreUnknownKeysConfig(0)

        @JvmField
        val NotificationsConfig = IgnoreUnknownKeysConfig(1)

        @JvmField
        val WidgetsConfig = IgnoreUnknownKeysConfig(2)

        @JvmField
        val AllKeysConfig = IgnoreUnknownKeysConfig(3)
    }

    /**
     * Every config value, including any outside 0 to 3, sets ignoreUnknownKeys to true, so
     * decoding skips JSON keys that have no matching property.
     */
    override fun invoke(jsonBuilder: JsonBuilder) {
        when (config) {
            1 -> jsonBuilder.ignoreUnknownKeys = true
            2 -> jsonBuilder.ignoreUnknownKeys = true
            3 -> jsonBuilder.ignoreUnknownKeys = true
            else -> jsonBuilder.ignoreUnknownKeys = true
        }
    }
}
