/*
 * A stateless singleton whose invoke adds nothing to the composition.
 */
package app.ui.components

import androidx.compose.runtime.Composable

object UpdateViewLambda {
    @Composable
    operator fun invoke() {
        // Renders nothing.
    }
}
