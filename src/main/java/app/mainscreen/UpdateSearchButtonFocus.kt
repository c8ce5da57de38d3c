package app.mainscreen

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.focus.FocusManager

/** A closed drawer leaves no field focused (and no keyboard up). */
fun UpdateSearchButtonFocus(scaffoldState: ScaffoldState, focusManager: FocusManager) {
    // An open drawer keeps whatever field has focus.
    if (scaffoldState.drawerState.isClosed) focusManager.clearFocus()
}
