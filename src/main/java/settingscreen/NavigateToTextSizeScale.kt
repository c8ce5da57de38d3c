/*
 * Navigates the given NavController to the TextSizeScale destination when invoked.
 */
package settingscreen

import androidx.navigation.NavController
import com.dortanix.tgrthaber.presentation.navgraph.TextSizeScale

internal class NavigateToTextSizeScale(private val controller: NavController) {
    operator fun invoke() {
        controller.navigate(TextSizeScale)
    }
}
