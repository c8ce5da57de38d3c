/*
 * A no-argument callback that navigates the given NavHostController to the CKEditUser destination,
 * then sets the shared boolean state splitter to false.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.dortanix.tgrthaber.presentation.navgraph.CKEditUser

class CKEditNavigationAction(private val loop: NavHostController,
                             private val splitter: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        loop.navigate(CKEditUser)
        splitter.value = false
    }

}
