package app.ui.components

import androidx.navigation.NavController
import com.dortanix.tgrthaber.domain.model.ItemA

/** Opens the article's news page; a null article or one with no seo goes nowhere. */
fun ItemA?.ArticleButtonClick(navController: NavController) {
    // Builds the navigation action and runs it immediately.
    NewsNavigation(navController, this)()
}
