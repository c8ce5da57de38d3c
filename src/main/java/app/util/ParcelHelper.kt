package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date text for the screens.
 */
object ParcelHelper {
    /**
     * Tried in order; the first pattern that parses wins.
     */
    private val inputPatterns = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm")

    /** "2025-08-14T23:58:12.83" becomes "14.08.2025 23:58"; text in no known form is shown as it is. */
    fun formatDate(date: String): String {
        for (pattern in inputPatterns) {
            try {
                // Parsing stops where the pattern ends, so trailing fractional seconds are
                // ignored.
                val parsed = SimpleDateFormat(pattern, Locale.ROOT).parse(date) ?: continue
                return SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.ROOT).format(parsed)
            } catch (e: ParseException) {
                // next pattern
            }
        }
        return date
    }

    /** A time in epoch seconds as how long ago it was: "5 dakika önce", "3 saat önce", "2 gün önce". */
    fun formatTimeAgo(seconds: Int): String {
        // A time in the future gives negative minutes and shows as "Az önce".
        val minutes = (System.currentTimeMillis() / 1000 - seconds) / 60
        return when {
            minutes < 1 -> "Az önce"
            minutes < 60 -> "$minutes dakika önce"
            // 150 minutes gives "2 saat önce"; the division truncates.
            minutes < 60 * 24 -> "${minutes / 60} saat önce"
            else -> "${minutes / (60 * 24)} gün önce"
        }
    }
}
