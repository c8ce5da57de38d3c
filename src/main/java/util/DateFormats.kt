package util

import java.time.format.DateTimeFormatter
import java.util.Locale

/** The live blog's date texts: newsDate as the server sends it, shown as a time or as a full date. */
object DateFormats {
    /**
     * The pattern has no zone offset or fractional seconds, so input carrying either of them fails
     * to parse.
     */
    fun inputFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)

    fun outputFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT)

    fun altOutputFormatter(): DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm", Locale.ROOT)
}
