/*
 * Draws the confirm button's fixed text; invoke extends RowScope, so it is called inside a
 * button's row content through the shared instance.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Yorum kartındaki onay düğmesinin metni.
class OkButtonLabel{
    @Composable
    operator fun RowScope.invoke() {
        Text("Tamam")
    }

    companion object {
        val instance = OkButtonLabel()
    }
}
