/*
 * A search magnifier icon with no content description, so accessibility services treat it as
 * decorative.
 */
package app.search.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable

object SearchIconComposable {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null
        )
    }
}
