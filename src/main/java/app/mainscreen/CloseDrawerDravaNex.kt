/*
 * Suspends until the drawer closes, launched after Dravanex navigation.
 */
package app.mainscreen

import androidx.compose.material.ScaffoldState

suspend fun CloseDrawerDravaNex(scaffoldState: ScaffoldState) {
    scaffoldState.drawerState.close()
}
