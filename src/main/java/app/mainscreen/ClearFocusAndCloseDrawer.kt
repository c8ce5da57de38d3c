/*
 * Clears focus, then suspends until the scaffold's drawer has finished closing.
 */
package app.mainscreen

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.focus.FocusManager

suspend fun ClearFocusAndCloseDrawer(
    scaffoldState: ScaffoldState,
    focusManager: FocusManager
) {
    focusManager.clearFocus()
    scaffoldState.drawerState.close()
}
