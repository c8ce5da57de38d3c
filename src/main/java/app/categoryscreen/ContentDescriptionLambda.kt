/*
 * Provides shared function instances whose behaviour is picked by a kind code fixed at
 * construction.
 */
package app.categoryscreen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

// TYPE: SemanticsPropertyReceiver.() -> Unit
// CAPTURES: (none)
// USES: SemanticsPropertyReceiver.contentDescription
internal class ContentDescriptionLambda private constructor(private val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 casts the argument to a semantics receiver, sets a fixed content description and
     * returns Unit. Any other kind does nothing and returns null. Under kind 0, an argument that
     * is not a receiver throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val that = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            that.contentDescription = "Yazarlar"
            Unit
        }
        else -> null
    }

    companion object {
        val CONTENT_DESCRIPTION: ContentDescriptionLambda = ContentDescriptionLambda(0)
        val UNUSED_ONE: ContentDescriptionLambda = ContentDescriptionLambda(1)
        val UNUSED_TWO: ContentDescriptionLambda = ContentDescriptionLambda(2)
    }
}
