/*
 * Composable that draws nothing, with one shared instance kept in its companion object.
 */
package app.ui.components

import androidx.compose.runtime.Composable

class UpdateViewLambda2 {

    // Draws nothing.
    @Composable
    operator fun invoke() {

    }

    companion object {
        val instance = UpdateViewLambda2()
    }
}
