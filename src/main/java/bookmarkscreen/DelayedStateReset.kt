/*
 * Suspends for half a second, runs the given callback, then sets the visibility state back to
 * true, in that order.
 */
package bookmarkscreen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

suspend fun CoroutineScope.DelayedStateReset(onDelayElapsed: () -> Unit, visibleState: MutableState<Boolean>) {
    delay(0.5.seconds)
    onDelayElapsed()
    visibleState.value = true
}
