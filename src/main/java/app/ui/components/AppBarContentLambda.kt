/*
 * Makes a composable lambda object that, inside the given row, animates the app bar logo in or out
 * according to the visible flag.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class AppBarContentLambda(
    private val scope: RowScope,
    private val visible: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        scope.AnimatedVisibility(
            visible = visible,
            content = { AppBarContentLogo() })
    }
}
