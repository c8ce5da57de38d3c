/*
 * Closes the scaffold's navigation drawer; being a suspend function, it has to be called from a
 * coroutine.
 */
package app.ui.components

import androidx.compose.material.ScaffoldState

suspend fun DrawerCloseEffect(scaffoldState:ScaffoldState) {
            scaffoldState.drawerState.close()

}
