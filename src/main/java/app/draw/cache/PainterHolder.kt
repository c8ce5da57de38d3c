package app.draw.cache

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.painter.Painter

/**
 * Wraps a painter as card grid content; it never has a drawable, so callbacks and clearing do
 * nothing.
 */
class PainterHolder(override val painter: Painter?) : CardGridContent() {
    override val drawable: Nothing?
        get() = null

    override fun setCallback(callback: Drawable.Callback) {
        // A painter has no drawable to attach the callback to.
    }

    override fun clear() {
        // Nothing to release for a painter.
    }
}
