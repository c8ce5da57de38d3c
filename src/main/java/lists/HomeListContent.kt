package lists

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.homescreen.ArticleCallbacks
import app.homescreen.HomeScreenState

/** The home feed as one item of the home screen's list, drawn by ArticleCallbacks. */
fun LazyListScope.HomeListContent(
    loadingState: State<HomeScreenState>,
    context: Context,
    navController: NavHostController,
) {
    // The whole feed is a single lazy item, so all of it is composed together rather than row by
    // row.
    item {
        with(ArticleCallbacks(loadingState, context, navController)) { invoke() }
    }
}
