/*
 * Singleton composable function object taking a Composer and an int; invoking it emits no UI.
 */
package app.common.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object PermissionsComposableLambda : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, force: Int) {

    }
}
