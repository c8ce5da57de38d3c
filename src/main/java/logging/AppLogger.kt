package logging

import android.util.Log

/**
 * The app's one logger, writing to logcat under the tag "AppLogger".
 */
object AppLogger {
    val logger = Logger("AppLogger")

    class Logger(private val tag: String) {
        fun info(message: String) {
            Log.i(tag, message)
        }

        fun error(message: String) {
            Log.e(tag, message)
        }
    }
}
