package app.ui.components

import androidx.compose.runtime.Composable

/**
 * A parameterless composable content object that composes no elements.
 */
class UpdateViewPlaceholderLambda : @Composable () -> Unit {
    // Renders nothing.
    @Composable
    override operator fun invoke() {
    }
}
