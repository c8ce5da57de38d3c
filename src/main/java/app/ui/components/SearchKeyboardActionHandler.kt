/*
 * Handles the search field's keyboard action. A non-empty keyword is trimmed, saved in the current
 * back stack entry's saved state under search_keyword, and used to navigate to the Search route.
 * Afterwards, focus is cleared, the drawer is closed in a coroutine, and the field is emptied.
 */
package app.ui.components

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.presentation.navgraph.Search
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchKeyboardActionHandler(
    val scaffoldState: ScaffoldState,
    val searchKeywordState: MutableState<String>,
    val focusManager: FocusManager,
    val navController: NavHostController,
    val coroutineScope: CoroutineScope
) : (KeyboardActionScope) -> Unit {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        if (searchKeywordState.value.isNotEmpty()) {
            navController.currentBackStackEntry?.savedStateHandle?.set(
                key = "search_keyword",
                value = searchKeywordState.value.trim()
            )
            navController.navigate(
                route = Search(
                    keyword = searchKeywordState.value.trim()
                )
            )

            focusManager.clearFocus()
            coroutineScope.launch {
                scaffoldState.drawerState.close()
            }
            // The field is reset last, after both reads of the value, so the saved and routed
            // keyword is taken before the field is cleared.
            searchKeywordState.value = ""
        }
    }
}
