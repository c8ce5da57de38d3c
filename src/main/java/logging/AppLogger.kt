package logging

import android.util.Log

/** The app's log, under one tag. */
object AppLogger {
    private const val TAG = "AppLogger"

    val logger get() = this

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }

    /**
     * Same as logError: both log at error level under the one tag.
     */
    fun error(message: String) = logError(message)
}
