package app.ui.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA

/** One card of a four-card list; the dark (video) list draws its cards as video cards. */
@Composable
fun NewCardItem(news: ItemA, navController: NavController, isDark: Boolean) {
    // videocontent is always null here, so isDark alone makes a card a video card; label becomes
    // its category.
    NewsFourCardItem(
        title = news.title_list,
        image = news.image?.articles ?: news.image?.original,
        seo = news.seo,
        category = news.label,
        date = news.hour_min,
        videocontent = null,
        isvideo = isDark,
        navController = navController
    )
}
