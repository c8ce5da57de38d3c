/*
 * Handles the search click: a non-empty query is trimmed and sent to the Search destination, then
 * focus is cleared, the drawer is closed and the query is reset.
 */
package app.ui.components

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.navgraph.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchClickAction(
    private val scaffoldState: ScaffoldState,
    private val query: MutableState<String>,
    private val focusManager: FocusManager,
    private val navController: NavHostController,
    private val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        if (query.value.isNotEmpty()) {
            // This is written before navigate, while the current back stack entry is still the
            // screen being left.
            navController.currentBackStackEntry?.savedStateHandle?.set(
                "search_keyword",
                query.value.trim()
            )
            navController.navigate(Search(query.value.trim()))
            focusManager.clearFocus()
            // Closing the drawer suspends, so it runs in the supplied scope.
            scope.launch {
                scaffoldState.drawerState.close()
            }
            query.value = ""
        }
    }
}
