/*
 * Renders the drawer's search icon as a button whose click runs a SearchClickAction. That action
 * gets the same scaffold state, query, focus manager, nav controller and scope, so typing in the
 * drawer and opening the search screen share one query state.
 */
package app.ui.components

import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class DrawerBodyContent(
    private val scaffoldState: ScaffoldState,
    private val query: MutableState<String>,
    private val focusManager: FocusManager,
    private val navController: NavHostController,
    private val scope: CoroutineScope
) {

    @Composable
    fun invoke() {
        IconButton(
            onClick = SearchClickAction(scaffoldState, query, focusManager, navController, scope),
            content= DrawerSearchIconLambda.INSTANCE
        )
    }
}
