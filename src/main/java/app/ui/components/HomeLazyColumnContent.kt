/*
 * Builds the drawer's lazy list as five items in a fixed order: search field, category section,
 * footer, social accounts and links. Each drawer component receives the shared navigation, focus,
 * coroutine scope and scaffold objects it needs.
 */
package app.ui.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import com.dortanix.tgrthaber.domain.model.Link
import kotlinx.coroutines.CoroutineScope

/**
 * Because it is a function of LazyListScope, an instance can be passed directly as the content of
 * a lazy list.
 */
class HomeLazyColumnContent(
    private val stateHolder: MutableState<String>,
    private val navController: NavHostController,
    private val focusManager: FocusManager,
    private val scope: CoroutineScope,
    private val scaffoldState: ScaffoldState,
    private val layoutFlags: Int,
    private val menuItems: DrawerMenuItems?,
    private val onItemClick: (Link) -> Unit,
    private val modifier: Modifier,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            // Each drawer component is built anew whenever its item composes, then invoked with
            // that item's LazyItemScope.
            DrawerSearchFieldItem(scaffoldState, stateHolder,  focusManager, navController, scope)(this)
        }
        listScope.item {
            // menuItems may be null here and is passed on unchanged; unlike its neighbours, this
            // section is invoked with no scope argument.
            DrawerCategoriesSection(layoutFlags, menuItems, navController, scope  = scope, focusManager = focusManager,  scaffoldState = scaffoldState, onItemClick = onItemClick, modifier = modifier).run { invoke() }
        }
        listScope.item {
            DrawerFooterItem(scope, scaffoldState, focusManager, navController)(this)
        }
        listScope.item {
            // This component takes the item scope as its first argument instead of being invoked
            // with it afterwards.
            DrawerSocialAccountsItem(this, menuItems, modifier, context, scope, scaffoldState,  focusManager)
        }
        listScope.item {
            DrawerLinksContent( menuItems, onItemClick, focusManager)(this)
        }
    }
}
