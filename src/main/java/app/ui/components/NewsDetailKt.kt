/*
 * Renders one article's detail screen: a full-size LazyColumn whose items come from
 * ItemBookmarkInstance, fed with the article, screen state, bookmark loading state, text scale,
 * navigation and comment callbacks. For users who are not premium, a 320x50 AdMob banner is drawn
 * over the bottom of the list. Bookmark loading state is collected from BookmarkScreenViewModel,
 * so each new emission recomposes this screen.
 */
package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.newsscreen.NewsScreenState
import com.dortanix.tgrthaber.R
import app.common.ui.AdMobBanner
import app.model.AdMetaData
import com.google.android.gms.ads.AdSize
import util.isPremiumUser
import com.dortanix.tgrthaber.domain.model.Article
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel
import com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel

/**
 * The lint suppression covers reading a StateFlow's value directly during composition, which takes
 * a one-time snapshot instead of subscribing to changes.
 */
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun NewsDetail(
    news: Article,
    navController: NavHostController,
    state: State<NewsScreenState>,
    isSaved: Boolean,
    showBanner: Boolean,
    index: Int,
    bookmarkScreenViewModel: BookmarkScreenViewModel,
    sendComment: (CommentRequest) -> Unit,
    resetComment: (Boolean) -> Unit,
    textSizeViewModel: TextSizeViewModel = hiltViewModel()
) {
    // The context is used twice: it is passed to the list content and used for the premium check
    // below.
    val context = LocalContext.current

    // textScale is passed unchanged to ItemBookmarkInstance.
    val textScale = textSizeViewModel.textScale

    // The remembered list state keeps the scroll position across recompositions.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // The State object itself, not its value, is passed to the list content, so the value is read
    // where it is used.
    val bookmarks = bookmarkScreenViewModel.loading.collectAsState()



    // The 60dp bottom padding shrinks the area of both the list and the banner, so the 50dp-tall
    // banner overlaps the list's lowest 50dp rather than sitting below it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Every argument to ItemBookmarkInstance is positional, so they must stay in the order of
        // its parameter list.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.light_background)),
            state = listState,
            content= ItemBookmarkInstance(
                textScale,
                index,
                context,
                state,
                bookmarks,
                navController,
                news,
                bookmarkScreenViewModel,
                sendComment,
                resetComment,
                isSaved,
                showBanner

            )

        )
        // The banner box is composed only when isPremiumUser() is false, so ad-free users
        // get no ad view at all.
        if (!context.isPremiumUser()) {
            // Clearing the semantics removes the ad from the accessibility tree, so screen readers
            // skip it.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .clearAndSetSemantics {}
            ) {
                // The fixed 320x50 dp size matches the single AdSize(320, 50) requested from the
                // ad unit.
                AdMobBanner(
                    modifier = Modifier
                        .width(320.dp)
                        .height(50.dp),
                    adMetaData = AdMetaData(
                        adSizes = arrayOf(AdSize(320, 50)),
                        adUnitId = stringResource(R.string.admob_live_banner_unit_id)
                    )
                )
            }
        }
    }

    // Runs after every successful recomposition, so a new ArticleButtonClick is built each time
    // with the same scope, list state and the value 8.
    // ArticleButtonClick (kind 8) is defined in no file of the first commit; left out.
    // SideEffect(ArticleButtonClick(scope, listState, 8))
}
