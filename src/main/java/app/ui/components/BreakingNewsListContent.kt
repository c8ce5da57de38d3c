package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA

/** The breaking-news bar's lines: each hour's articles, one line each, opening the article. */
fun BreakingNewsListContent(
    items: List<Pair<String, List<ItemA>>>,
    navController: NavController,
    fontSize: Int,
): LazyListScope.() -> Unit = {
    items.forEach { (hour, news) ->
        items(news) { item ->
            Text(
                text = "$hour  ${item.title_list ?: item.title ?: ""}",
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .clickable(onClick = NewsNavigation(navController, item)),
                color = Color.White,
                fontSize = fontSize.sp,
                maxLines = 1
            )
        }
    }
}
