/*
 * Picks between UpdateAlertDialog and UpdateView by kind, giving either one forced and onUpdate as
 * onDismiss.
 */
package app.ui.components

import androidx.compose.runtime.Composable

class UpdateComposableWrapper(
    val flags: Int,
    val kind: Int,
    val onUpdate: () -> Unit,
    val forced: Boolean,
) {
    @Composable
    operator fun invoke() {

        // Only kind 0 selects the dialog, and every other value, negatives included, renders
        // UpdateView.
        when (kind) {
            0 -> {

                UpdateAlertDialog(forced = forced, onDismiss = onUpdate)
            }

            else -> {
                UpdateView(forced = forced, onDismiss = onUpdate)
            }
        }
    }

}
