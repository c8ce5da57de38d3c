package app.model

/**
 * Equality and hash depend only on fontScale, since the title is constant.
 */
class FontData(val fontScale: Float) {
    val title: String
        get() = "Bu bir örnek metin boyutudur."

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontData) {
            return false
        }
        // compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return title == other.title && fontScale.compareTo(other.fontScale) == 0
    }

    // The title never changes, so its share of the hash is a fixed number.
    override fun hashCode(): Int = fontScale.hashCode() + 627215616

    override fun toString(): String = "FontData(title=$title, fontScale=$fontScale)"
}
