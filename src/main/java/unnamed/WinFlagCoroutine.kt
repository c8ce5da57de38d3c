/*
 * Within a coroutine, sets flag to true when score reads true at call time; it never sets flag
 * back to false.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class WinFlagCoroutine(val flag: MutableState<Boolean>, val score: State<Boolean>) {
    suspend operator fun CoroutineScope.invoke() {
        if (score.value) flag.value = true
    }
}
