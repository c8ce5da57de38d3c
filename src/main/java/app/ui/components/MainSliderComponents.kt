/*
 * Shows a horizontally swipeable pager over a list of ItemA, with a centered NumberIndicator below
 * it. Each page is drawn by the composable that MainSliderPageContent returns, which also gets the
 * nav controller. One PagerState drives both the pager and the indicator, and
 * ItemCountLambda(list, 1) supplies the page count. A preview renders the slider with twenty
 * sample items.
 */
package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.ui.pager.ItemCountLambda
import state.SampleItemProvider
import com.dortanix.tgrthaber.domain.model.ItemA

@SuppressLint("SuspiciousIndentation")
@Composable
fun MainSlider(
    navController: NavHostController,
    list: List<ItemA>?
) {
    // This single pager state is shared with the indicator below, so the indicator follows
    // whichever page the user swipes to.
    val pagerState = rememberPagerState(pageCount = ItemCountLambda(list, 1))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Box layers its children at TopStart, so the 16dp Spacer is drawn over the pager's corner
        // rather than adding space beneath it.
        Box(contentAlignment = Alignment.TopStart) {
            // MainSliderPageContent returns a function that is called with the pager scope (this)
            // and the index of the page being composed.
            HorizontalPager(state = pagerState) { page ->
                MainSliderPageContent(list, navController)(this, page)
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
        // clearAndSetSemantics with an empty block removes this indicator area from the
        // accessibility tree, so screen readers skip it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .clearAndSetSemantics {},
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With a null list the pager is still built, but no indicator is shown.
            list?.let {
                NumberIndicator(
                    list.size,
                    pagerState,
                    "#C52027"
                )
            }
        }
    }
}
@Preview(showBackground = true)
@Composable
fun MainSliderPreview() {
    val navController = rememberNavController() // Dummy NavController
    // Twenty identical sample items give the preview enough pages to check swiping and the
    // indicator's count.
    val dummyItems = listOf(
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem(),
        SampleItemProvider.getItem()
    )
    MainSlider(navController,dummyItems)
}
