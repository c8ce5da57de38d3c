/*
 * Renders the three entries of a dropdown menu as the body of a column scope. Each entry's click
 * runs an action object that is given the shared nav controller and the expanded flag. The shown
 * NavigateToAutoListAction navigates and then sets that flag to false, which closes the menu.
 */
package app.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class AppBarMenuContent(
    private val navController: NavHostController,
    private val expanded: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override operator fun invoke(columnScope: ColumnScope) {
        // This action is built once per composition and reused by the click. The other two entries
        // build a fresh action inside their click lambda each time they are tapped.
        val cKEditNavigationAction = CKEditNavigationAction(navController, expanded)
        DropdownMenuItem(
            onClick = {
                cKEditNavigationAction()
            },
            content = ComposableSingletons.lambda_3
        )
        DropdownMenuItem(
            onClick = {
                YarismalarimNavigationAction(navController, expanded)()
            },
            content = ComposableSingletons.lambda_4
        )
        DropdownMenuItem(
            onClick = {
                NavigateToAutoListAction(
                    navController = navController,
                    expanded = expanded
                )()
            },
            content = ComposableSingletons.lambda_5
        )
    }
}
