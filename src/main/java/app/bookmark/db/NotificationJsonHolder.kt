package app.bookmark.db

import kotlinx.serialization.json.Json

/**
 * Holds the Json instance used to encode List<NotificationItem> values.
 */
class NotificationJsonHolder {
    /**
     * Unknown keys are ignored when decoding with this instance.
     */
    val json: Json = Json {
        ignoreUnknownKeys = true
    }
}
