package app.ui.lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import app.categoryscreen.WriterItemContent
import com.dortanix.tgrthaber.domain.model.Widget

/** The writers' row of a writers widget: its first [max] writers, one WriterItemContent card each. */
fun BreakingNewsListContent(widget: Widget, navController: NavHostController, max: Int): LazyListScope.() -> Unit = {
    val writers = widget.data?.writers.orEmpty()
    items(minOf(writers.size, max)) { index ->
        WriterItemContent(index, writers, navController)
    }
}
