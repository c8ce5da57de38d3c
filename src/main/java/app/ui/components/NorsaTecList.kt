/*
 * Shows Info entries in a horizontal pager with a dot indicator for the current page. One pager
 * state, sized from the list, is shared by the indicator and the pager, so swiping moves the
 * highlighted dot. Each page is drawn by a NorsaTecPagerItem that receives the whole list, the
 * shared state and both comment callbacks, then is invoked with the page index. A null list gives
 * zero pages and no indicator.
 */
package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.norsatec.NorsaTecState
import com.dortanix.tgrthaber.domain.model.CommentRequest
import com.dortanix.tgrthaber.domain.model.Info

/**
 * The opt-in is required by the pager APIs used below.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NorsaTecList(
    navController: NavHostController,
    pagerInfoList: List<Info>?,
    state: State<NorsaTecState>,
    sendComment: (CommentRequest) -> Unit,
    resetComment: (Boolean) -> Unit
) {
    // One page per entry of the list
    val pagerState = rememberPagerState(pageCount = { pagerInfoList?.size ?: 0 })

    // The indicator column and the pager column are emitted as siblings, so how they stack depends
    // on the layout the caller places this in.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The dot count equals the page count, so three entries give three pages and three dots.
        pagerInfoList?.let {
            DotIndicator(
                dotCount = it.size,
                pagerState = pagerState,
                color = "#C52027",
            )
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A fresh NorsaTecPagerItem is built per page on each composition and invoked with that
        // page's index.
        HorizontalPager(state = pagerState) { page ->
            NorsaTecPagerItem(
                infoList = pagerInfoList,
                navController = navController,
                norsaTecState = state,
                sendComment = sendComment,
                resetState = resetComment
            ).invoke(page)
        }
    }
}
