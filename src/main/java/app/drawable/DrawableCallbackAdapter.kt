/*
 * Routes Drawable.Callback events to one of two targets picked by kind. Kind 0 casts the target to
 * WrappedDrawable and passes invalidate, schedule and unschedule to its own self methods. Any
 * other kind casts the target to PainterState, redraws it through invalidateDraw, and posts or
 * removes runnables on the handler from MainThreadHandler.
 */
package app.drawable

import androidx.compose.ui.node.invalidateDraw
import app.draw.cache.MainThreadHandler
import app.draw.cache.PainterState

// Kind 0 forwards to a wrapping drawable; any other kind redraws a draw node and schedules on the main handler.
class DrawableCallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : android.graphics.drawable.Drawable.Callback {
    override fun invalidateDrawable(who: android.graphics.drawable.Drawable) {
        when (kind) {
            0 -> (target as WrappedDrawable).invalidateSelf()
            else -> invalidateDraw(target as PainterState)
        }
    }

    /**
     * The time goes to postAtTime unchanged, so it is read as an uptime-based timestamp, not a
     * delay.
     */
    override fun scheduleDrawable(who: android.graphics.drawable.Drawable, what: Runnable, time: Long) {
        when (kind) {
            0 -> (target as WrappedDrawable).scheduleSelf(what, time)
            else -> MainThreadHandler.handler().postAtTime(what, time)
        }
    }

    override fun unscheduleDrawable(who: android.graphics.drawable.Drawable, what: Runnable) {
        when (kind) {
            0 -> (target as WrappedDrawable).unscheduleSelf(what)
            else -> MainThreadHandler.handler().removeCallbacks(what)
        }
    }
}
