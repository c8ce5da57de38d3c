package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date text for the screens.
 */
object ParcelHelper {
    private val inputPatterns = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")

    /** "2025-08-14T23:58:12.83" becomes "14.08.2025 23:58"; text in no known form is shown as it is. */
    fun formatDate(date: String): String {
        for (pattern in inputPatterns) {
            try {
                val parsed = SimpleDateFormat(pattern, Locale.ROOT).parse(date) ?: continue
                return SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(parsed)
            } catch (e: ParseException) {
                // next pattern
            }
        }
        return date
    }
}
