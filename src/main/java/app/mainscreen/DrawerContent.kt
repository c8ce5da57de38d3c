/*
 * Draws the navigation drawer's contents as a full-size column: a header on top, then a body of
 * menu items when the screen state provides them. Both parts share one nav controller, scaffold
 * state, coroutine scope and title state. Each item tap goes through a LinkClickHandler that
 * navigates and then closes the drawer. Instances are called like composable functions through
 * invoke.
 */
package app.mainscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.components.DrawerBody
import app.ui.components.DrawerHeader
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class DrawerContent(
    private val navController: NavHostController,
    private val scaffoldState: ScaffoldState,
    private val scope: CoroutineScope,
    private val titleRef: Ref.ObjectRef<MutableState<String>>,
    private val drawerItemsState: State<MainScreenState>,
    private val backStackEntryState: State<NavBackStackEntry?>,
    private val focusManager: FocusManager
) {
    @Composable
    operator fun invoke(scaffoldScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = 2131099687))
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header gets the MutableState held in titleRef, the same object LinkClickHandler
            // writes, so a title change from a link tap reaches the header.
            DrawerHeader(
                navController,
                backStackEntryState.value,
                scaffoldState,
                scope,
                titleRef.element
            )
            // While drawerMenuItems is null only the header is drawn; the body appears once the
            // state holds a list.
            drawerItemsState.value.drawerMenuItems?.let {
                DrawerBody(
                    items = it,
                    navController = navController,
                    stateScaffold = scaffoldState,
                    scope = scope,
                    onClick = LinkClickHandler(
                        navController = navController,
                        scope = scope,
                        titleRef = titleRef,
                        scaffoldState = scaffoldState,
                        focusManager = focusManager
                    )
                )
            }
        }
    }

}
