/*
 * Zero-argument callback whose result depends on kind. Kinds 0 and 1 return the owner's card
 * drawable or painter, or null when there is no card content. Kind 2 wraps the owner in a callback
 * adapter, and any other kind invalidates the owner's drawing.
 */
package app.draw.cache

import androidx.compose.ui.node.invalidateDraw
import app.drawable.DrawableCallbackAdapter
import kotlin.jvm.internal.Lambda

class DrawStateLambda(
    private val owner: MainScreenState,
    private val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return owner.cardContent?.drawable
            }
            1 -> {
                return owner.cardContent?.painter
            }
            2 -> {
                return DrawableCallbackAdapter(owner, 1)
            }
            else -> {
                invalidateDraw(owner)
                return Unit
            }
        }
    }
}
