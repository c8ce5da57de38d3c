/*
 * Shows a writer card for the entry at index. A null entry renders nothing, and an index outside
 * writers throws before the null check.
 */
package app.categoryscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ui.components.WriterCardTwo
import com.dortanix.tgrthaber.domain.model.Writer

@Composable
fun LazyItemScope.WriterItemContent(index: Int, writers: List<Writer?>, navController: NavHostController) {
    val writer = writers[index]
    if (writer != null) {
        WriterCardTwo(writer = writer, navController = navController)
    }
}
