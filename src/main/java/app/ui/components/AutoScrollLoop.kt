/*
 * Scrolls a lazy list by the same amount again and again until the calling coroutine is cancelled.
 */
package app.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.delay

suspend fun AutoScrollLoop(state: LazyListState, amount: Float) {
    while (true) {
        // Each scroll eases over 2500 ms, then a 500 ms pause follows.
        state.animateScrollBy(amount, tween(durationMillis = 2500, easing = FastOutSlowInEasing))
        delay(500)
    }
}
