/*
 * Places the screen's snackbar host across the full width at the top of an enclosing Box and draws
 * each snackbar through SnackbarContentLambda.
 */
package app.mainscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class SnackbarHostContent(
    private val snackbarHostState: SnackbarHostState,
    private val boxScope: BoxScope,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        SnackbarHost(
            hostState = snackbarHostState,
            modifier =
                with(boxScope) {
                    // align is available only within BoxScope, hence the with(boxScope); it pins
                    // the host to the top centre.
                    Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                },
            snackbar = { SnackbarContentLambda(it) },
        )
    }
}
