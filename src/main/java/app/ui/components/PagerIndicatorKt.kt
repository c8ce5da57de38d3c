/*
 * Draws page indicators bound to a PagerState, so they follow the pager as it scrolls.
 * DotIndicator hands drawing to the dots-indicator library, using a shift-style dot tinted from a
 * colour string. NumberIndicator builds its own row and shows the current page as a numbered
 * circle. It draws every other page as a small grey dot.
 */
package app.ui.components

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R
import com.tbuonomo.viewpagerdotsindicator.compose.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.compose.model.DotGraphic as ValsaRia
import com.tbuonomo.viewpagerdotsindicator.compose.type.ShiftIndicatorType as DotDrawer

@Composable
fun DotIndicator(    dotCount:Int,    pagerState:PagerState,    color:String) {
    // parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException on anything it cannot parse. A bad colour string therefore fails
    // during composition.
    val tint = Color(AndroidColor.parseColor(color))
    val dotDrawer = DotDrawer(ValsaRia(size = 6.dp, color = tint ))
    // clearAndSetSemantics with an empty block removes the dots from the accessibility tree.
    DotsIndicator(dotCount, modifier = Modifier.clearAndSetSemantics {}, 8.dp, dotDrawer, pagerState)

}

@Composable
fun NumberIndicator(    dotCount:Int,    pagerState:PagerState,    color:String) {
    Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each slot compares itself with currentPage, so a page change recomposes the row. With
        // dotCount 4 and currentPage 2, index 2 shows "3" in a 21dp black2 circle and the other
        // three show 8dp grey dots. A dotCount of zero draws nothing.
        repeat(dotCount) { iteration ->
            if (pagerState.currentPage == iteration) {
                Surface(
                        modifier = Modifier.size(21.dp),
                        shape = CircleShape,
                        color = colorResource(id = R.color.black2),
                        content = {
                            Text(
                                    text = (iteration + 1).toString(),
                                    color = Color.White,
                                    fontSize = 8.sp,
                                    textAlign =TextAlign.Center ,
                                    modifier = Modifier.padding(5.dp).clip(CircleShape)
                                            .fillMaxWidth(),
                            )
                        },
                )
            } else {
                // The 8dp size modifier sets the dot. The empty 4sp Text only fills the surface's
                // content slot at the same height.
                Surface(
                        modifier = Modifier.size(8.dp),
                        shape = CircleShape,
                        color = Color.Gray,
                        content = { Text(text = "",fontSize = 4.sp, modifier = Modifier.height(8.dp))},
                )
            }
        }
    }

}
