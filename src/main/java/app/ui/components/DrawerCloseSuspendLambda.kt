/*
 * Closes the held ScaffoldState's drawer; because invoke suspends, it must be called from a
 * coroutine.
 */
package app.ui.components

import androidx.compose.material.ScaffoldState

class DrawerCloseSuspendLambda(val scaffoldState: ScaffoldState) {
    suspend operator fun invoke() {
        scaffoldState.drawerState.close()
    }
}
