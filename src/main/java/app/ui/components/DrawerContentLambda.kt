/*
 * Defers a call to one of two drawer composables: the arguments are held as untyped fields, and
 * invoke casts them back and calls the composable picked by kind.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import com.dortanix.tgrthaber.domain.model.ItemA
import kotlinx.coroutines.CoroutineScope

class DrawerContentLambda(
    val navController: NavHostController,
    val entry: Any?,
    val state: Any?,
    val scope: Any?,
    val callbacks: Any?,
    val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Kind 0 calls DrawerHeader, any other value NorsaTecList; a field of the wrong type
        // throws ClassCastException at its cast, but generic arguments such as List<ItemA> go
        // unchecked.
        when (kind) {
            0 -> DrawerHeader(
                navController,
                entry as NavBackStackEntry,
                state as ScaffoldState,
                scope as CoroutineScope,
                callbacks as MutableState<Boolean>
            )
            else -> NorsaTecList(
                navController,
                entry as List<ItemA>,
                state as State<Any?>,
                scope as Function1<ItemA?, Unit>,
                callbacks as Function1<Boolean, Unit>
            )
        }
    }
}
