/*
 * Suspends until the scaffold's drawer closes, launched after category navigation.
 */
package app.mainscreen

import androidx.compose.material.ScaffoldState

suspend fun CloseDrawerCategory(scaffoldState: ScaffoldState) {
    scaffoldState.drawerState.close()
}
