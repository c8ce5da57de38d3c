/*
 * Clears keyboard focus and then suspends until the scaffold drawer has finished closing, so
 * callers must invoke it from a coroutine.
 */
package app.ui.components

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.focus.FocusManager

class CloseDrawerAction(
    private val focusManager: FocusManager,
    private val scaffoldState: ScaffoldState
) {
    suspend operator fun invoke() {
        focusManager.clearFocus()
        scaffoldState.drawerState.close()
    }
}
