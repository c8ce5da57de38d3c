package callbacks

import androidx.compose.material.ScaffoldState
import androidx.compose.ui.focus.FocusManager
import app.mainscreen.ClearFocusAndCloseDrawer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The drawer header's close arrow. */
class DrawerHeaderClick(
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val scaffoldState: ScaffoldState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Launched on scope so the click returns at once; cancelling scope stops the closing too.
        scope.launch { ClearFocusAndCloseDrawer(scaffoldState, focusManager) }
    }
}
