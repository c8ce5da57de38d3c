/*
 * Holds a random session ID and its start time, both reassignable.
 */
package app.model

import java.util.UUID

object SessionTracker {
    var sessionId: String = UUID.randomUUID().toString()
    var sessionStartTime: Long = System.currentTimeMillis()
}
