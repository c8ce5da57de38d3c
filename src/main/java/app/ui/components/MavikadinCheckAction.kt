/*
 * Calls the callback with true when the keyword contains "mavikadin" (case-sensitive), otherwise
 * with false.
 */
package app.ui.components

class MavikadinCheckAction(
    private val keyword: String,
    private val callback: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        if (keyword.contains("mavikadin")) {
            callback(true)
        } else {
            callback(false)
        }
    }
}
