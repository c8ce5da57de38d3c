/*
 * Drops focus first, then suspends until the scaffold drawer finishes closing; needs a coroutine.
 */
package app.ui.components

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.focus.FocusManager

suspend 
fun closeDrawerAfterClearingFocus(scaffoldState: ScaffoldState, focusManager: FocusManager) {
    focusManager.clearFocus()
    scaffoldState.drawerState.close()
}
