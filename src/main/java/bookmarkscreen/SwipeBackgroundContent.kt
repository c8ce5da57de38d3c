/*
 * Draws the background behind a swipe-to-dismiss row: a full-size box with a white delete icon at
 * its end edge, filled red only while the swipe heads from end to start. The colour is picked on
 * each recomposition from the state passed in.
 */
package bookmarkscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RowScope.SwipeBackgroundContent(swipeState: SwipeToDismissBoxState) {
    // Any other direction, start to end or none at all, leaves the box transparent.
    val color = if (swipeState.dismissDirection == SwipeToDismissBoxValue.EndToStart) {
        Color.Red
    } else Color.Transparent

    // CenterEnd places the icon on the end side, which an end-to-start swipe uncovers first.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color),
        contentAlignment = Alignment.CenterEnd
    ) {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "",
            modifier = Modifier.padding(16.dp),
            tint = Color.White
        )
    }
}
