/*
 * Clears keyboard focus, then suspends while the drawer closes; call from a coroutine.
 */
package app.ui.components

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.focus.FocusManager

suspend 
fun clearFocusAndCloseDrawer(scaffoldState: ScaffoldState, focusManager: FocusManager) {
    focusManager.clearFocus()
    scaffoldState.drawerState.close()
}
