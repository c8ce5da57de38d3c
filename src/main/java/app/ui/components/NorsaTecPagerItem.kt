package app.ui.components

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.domain.model.Info

// Yazar yazıları pager'ının tek sayfası: sayfada bir yazı varsa detay ekranını çizer.
class NorsaTecPagerItem(
    val items: List<Info>?,
    val navController: NavHostController,
    private val state: State<Any>,
    private val onItemAction: (Info) -> Unit,
    private val onReplyAction: (Info) -> Unit,
    ) {

    @Composable
    fun PagerScope.invoke(page: Int) {
        // get throws for a page outside the list; a null list draws nothing, and a null entry is
        // skipped by let.
        val item = items?.get(page)

        // Only a non-null item draws the detail screen; the state and both callbacks are passed
        // through unchanged.
        item?.let { info ->
            NorsaTecDetailScreen(
                item = info,
                navController = navController,
                state = state,
                onItemAction = onItemAction,
                onReplyAction = onReplyAction,
            )
        }
    }
}
