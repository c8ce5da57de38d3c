/*
 * Adapts a LiveBlog call into a composable function object, so it can be passed where a
 * `@Composable () -> Unit` is expected. The constructor captures every argument, and each
 * invocation renders LiveBlog with them unchanged.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.LiveBlogItem

class LiveBlogRecomposeAction(
    private val navController: NavHostController,
    private val item: LiveBlogItem?,
    private val blockIndex: Int,
    private val useAltFormat: Boolean,
    private val modifier: Modifier,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each recomposition re-runs LiveBlog with the same captured values, because they are
        // fixed at construction.
        LiveBlog(
            navController = navController,
            item = item,
            blockIndex = blockIndex,
            useAltFormat = useAltFormat,
            modifier = modifier
        )
    }

}
