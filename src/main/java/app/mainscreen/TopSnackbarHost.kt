/*
 * Shows snackbars at the top of the screen, sliding them down into view and back up out of it.
 * Visibility follows whether the scaffold's snackbar host currently holds a snackbar, while the
 * content is drawn from the host state passed to invoke.
 */
package app.mainscreen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class TopSnackbarHost(private val scaffoldState: ScaffoldState){
    @Composable
    operator fun invoke(snackbarHostState: SnackbarHostState) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(top = 28.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading currentSnackbarData during composition makes this recompose when a snackbar
            // is shown or dismissed.
            val isVisible = scaffoldState.snackbarHostState.currentSnackbarData != null
            AnimatedVisibility(
                visible = isVisible,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = 20.dp),
                enter = slideInVertically(
                    initialOffsetY = { fullHeight -> -fullHeight },
                    animationSpec = tween(durationMillis = 500)
                ),
                exit = slideOutVertically(
                    targetOffsetY = { fullHeight -> -fullHeight },
                    animationSpec = tween(durationMillis = 500)
                ),
                content = {
                    SnackbarHostContent(snackbarHostState, this@Box)(this)
                }
            )
        }
    }}
