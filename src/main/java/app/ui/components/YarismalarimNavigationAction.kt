/*
 * A no-argument callback that navigates the given NavHostController to the Yarismalarim
 * destination, then sets the shared boolean state splitter to false.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.dortanix.tgrthaber.presentation.navgraph.Yarismalarim

class YarismalarimNavigationAction(private val loop: NavHostController,
                                   private val splitter: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        loop.navigate(Yarismalarim)
        splitter.value = false
    }
}
