/*
 * Navigates the given NavController to the Autoplay destination when invoked.
 */
package settingscreen

import androidx.navigation.NavController
import com.dortanix.tgrthaber.presentation.navgraph.Autoplay

internal class NavigateToAutoplay(private val controller: NavController) {
    operator fun invoke() {
        controller.navigate(Autoplay)
    }
}
