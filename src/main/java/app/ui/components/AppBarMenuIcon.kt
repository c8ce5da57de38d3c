/*
 * Draws the black filled menu icon; the AnimatedVisibilityScope receiver limits calls to inside
 * animated-visibility content, though the body never uses it.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
fun AnimatedVisibilityScope.AppBarMenuIcon() {
    Icon(
        imageVector = Icons.Filled.Menu,
        contentDescription = "Menü",
        tint = Color.Black
    )
}
