package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app bar's back arrow. */
@Composable
fun BackButtonIcon(hasBackButton: Boolean, level: Int) {
    // The same arrow is drawn whatever hasBackButton and level are; the caller decides whether it
    // appears.
    Icon(Icons.Filled.ArrowBackIosNew, contentDescription = "Geri", tint = Color.Black, modifier = Modifier.size(20.dp))
}

/** The app bar's menu button, which opens the drawer. */
@Composable
fun MenuButtonIcon(hasBackButton: Boolean) {
    // The content description is the label read out by screen readers.
    Icon(Icons.Filled.Menu, contentDescription = "Menü", tint = Color.Black)
}
