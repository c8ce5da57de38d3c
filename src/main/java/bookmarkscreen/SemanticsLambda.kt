/*
 * One function type with three fixed behaviours picked by the private kind: return null, set a
 * content description on a semantics receiver, or do nothing.
 */
package bookmarkscreen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsLambda private constructor(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(semantics: Any?): Any? {
        when (kind) {
            // Default content type of a lazy list item
            0 -> return null
            // Kind 1 casts its argument, so it throws if given anything but a
            // SemanticsPropertyReceiver.
            1 -> (semantics as SemanticsPropertyReceiver).contentDescription = "Okuma Listeniz boş !"
            2 -> { }
        }
        return Unit
    }

    companion object {
        val NULL_DESCRIPTION = SemanticsLambda(0)
        val EMPTY_DESCRIPTION = SemanticsLambda(1)
        val CLEAR_SEMANTICS = SemanticsLambda(2)
    }
}
