/*
 * Holds one reusable lazy-list item lambda that renders a fixed 35 dp vertical gap, shared as a
 * single instance by every caller.
 */
package app.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object NewsDetailSpacerItem {
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(35.dp))
    }
}
