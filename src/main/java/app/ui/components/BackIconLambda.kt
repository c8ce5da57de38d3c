/*
 * Defines a reusable composable lambda with an AnimatedVisibilityScope receiver. It draws the
 * filled back-arrow icon at a fixed 15 dp size, with a content description for accessibility
 * services.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibilityScope

internal val BackIconLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.ArrowBackIosNew,
        contentDescription = "Geri",
        modifier = Modifier.size(15.dp)
    )
}
