package common

import androidx.compose.runtime.MutableState

/**
 * The search bar's click handlers, picked by kind: 14 empties the query and closes the bar (its
 * clear button), 15 puts a recent search back into the query.
 */
class ArticleButtonClick(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any other kind does nothing. A cast throws at click time if first or second is not of
        // the expected kind; for 15, first is the search text.
        when (kind) {
            14 -> {
                (first as MutableState<String>).value = ""
                (second as MutableState<Boolean>).value = false
            }
            15 -> (second as MutableState<String>).value = first as String
        }
    }
}
