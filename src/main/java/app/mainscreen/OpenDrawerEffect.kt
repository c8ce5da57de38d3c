/*
 * Opens the scaffold's drawer, suspending until the open animation ends.
 */
package app.mainscreen

import androidx.compose.material.ScaffoldState

class OpenDrawerEffect(
    private val scaffoldState: ScaffoldState
) {
    suspend operator fun invoke() {
        scaffoldState.drawerState.open()
    }
}
