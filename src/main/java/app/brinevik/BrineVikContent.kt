/*
 * Composable list item that draws a white header card, with a robot animation and a pie chart
 * built from the category slices, followed by a horizontal row of items. The chart and the row
 * read the same slicesState, so a change to the categories redraws both. The row's content comes
 * from HomeListContent, which receives the same state, scope and view model.
 */
package app.brinevik

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.homescreen.content.HomeListContent
import app.model.AICategory
import unnamed.CanvasPieChart
import unnamed.ChartSlice
import app.ui.components.RobotAnimView
import com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.BrineVikContent(
  slicesState: State<List<AICategory>>,
  scope: CoroutineScope,
  viewModel: BrineVikViewModel
) {
  // The background comes before the clip, so the white fill stays rectangular and only the content
  // drawn after it gets the rounded bottom corners.
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .background(Color.White)
      .clip(
        RoundedCornerShape(
          bottomEnd = 16.dp,
          bottomStart = 16.dp
        )
      ),
    contentAlignment = Alignment.BottomEnd
  ) {
    // Padding comes before fillMaxWidth, so the card is inset 16dp at start, top and end with no
    // bottom inset. Its bottom corners are clipped.
    Box(
      modifier = Modifier.padding(
        start = 16.dp,
        top = 16.dp,
        end = 16.dp
      ).fillMaxWidth().clip(
        RoundedCornerShape(
          bottomEnd = 16.dp,
          bottomStart = 16.dp,
        )
      ),
      contentAlignment = Alignment.TopStart
    ) {
      // The robot is drawn first at the top start, so the chart box that follows is drawn over it.
      RobotAnimView()

      // The explicit CenterEnd alignment overrides the parent's TopStart for the chart.
      Box(
        modifier = Modifier
          .align(alignment = Alignment.CenterEnd)
          .padding(end = 16.dp)
      ) {
        // Recreate the chart whenever the slice list changes
        key(slicesState.value) {
          // Each category becomes one slice, with its degrees as a Float and its colour resource
          // resolved here, since colorResource can only be called during composition.
          val chartSlices = slicesState.value.map {
            ChartSlice(
              it.degrees.toFloat(),
              colorResource(it.color)
            )
          }
          CanvasPieChart(chartSlices)
        }
      }
    }
  }

  // The row's content lambda is built by HomeListContent from the same state, scope and view
  // model.
  LazyRow(
    modifier = Modifier.fillMaxWidth()
      .background(Color.White),
    contentPadding = PaddingValues(8.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
    content = HomeListContent(slicesState, scope, viewModel)
  )
}
