package app.ui.components

import android.content.res.Configuration
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Called with the current configuration so bar visibility follows each orientation change.
 */
fun SystemBarsEffect(configuration: Configuration, systemBars: SystemUiController) {
    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) { // Yatay moda geçildiğinde bar'ları gizle
        systemBars.isSystemBarsVisible = false
    } else { // Dikey moda geçildiğinde bar'ları göster
        systemBars.isSystemBarsVisible = true
    }
}
