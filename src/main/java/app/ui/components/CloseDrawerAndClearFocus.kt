/*
 * Closes the scaffold's drawer, suspending until that completes, and only then clears focus;
 * cancellation while closing skips the focus clear.
 */
package app.ui.components

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.focus.FocusManager

class CloseDrawerAndClearFocus(
    private val scaffoldState: ScaffoldState,
    private val focusManager: FocusManager,
) {

    suspend operator fun invoke() {
        scaffoldState.drawerState.close()
        focusManager.clearFocus()
    }
}
