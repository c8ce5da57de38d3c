/*
 * Sets indexHolder to 1 through size−1, six seconds apart, then back to 0; a three-item list gives
 * 1, 2, 0.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun CyclingIndexJob(
    items: List<*>,
    indexHolder: MutableState<Int>
) {
    // The loop starts at 1 because index 0 is shown first, so empty or single-item lists skip the
    // loop.
    var i = 1
    val size = items.size
    while (i < size) {
        delay(6000L)
        indexHolder.value = i
        i++
    }
    delay(6000L)
    indexHolder.value = 0
}
