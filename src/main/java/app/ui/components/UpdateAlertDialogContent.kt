/*
 * A composable function object that renders UpdateView, passing forced through and onUpdate as its
 * dismiss callback.
 */
package app.ui.components

import androidx.compose.runtime.Composable

class UpdateAlertDialogContent(
    val forced: Boolean,
    val flags: Int,
    val onUpdate: () -> Unit,

    ) {
    @Composable
    operator fun invoke() {
        UpdateView(forced = forced, onDismiss = onUpdate)

    }

}
