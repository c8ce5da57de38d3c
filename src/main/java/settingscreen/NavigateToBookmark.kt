/*
 * Navigates the given NavController to the Bookmark destination when invoked.
 */
package settingscreen

import androidx.navigation.NavController
import com.dortanix.tgrthaber.presentation.navgraph.Bookmark

internal class NavigateToBookmark(private val controller: NavController) {
    operator fun invoke() {
        controller.navigate(Bookmark)
    }
}
