package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val LightColors = lightColorScheme(primary = Color(0xFFC8102E), secondary = Color(0xFF1D3557))
private val DarkColors = darkColorScheme(primary = Color(0xFFEF5350), secondary = Color(0xFF90CAF9))

/** The app's Material theme; follows the system's dark mode unless told otherwise. */
@Composable
fun TGRTHaberTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // Pass darkTheme to force a scheme. Only primary and secondary are set; every other color role
    // keeps its Material default.
    MaterialTheme(colorScheme = if (darkTheme) DarkColors else LightColors, content = content)
}
