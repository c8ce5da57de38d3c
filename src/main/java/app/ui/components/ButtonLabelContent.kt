/*
 * Supplies one shared row-label slot, Instance, whose invocation ignores the row scope and shows a
 * single fixed text.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ButtonLabelContent : @Composable RowScope.() -> Unit {
    companion object {
        val Instance = ButtonLabelContent()
    }

    @Composable
    override fun invoke(scope: RowScope) {
        Text("Tamam")
    }
}
