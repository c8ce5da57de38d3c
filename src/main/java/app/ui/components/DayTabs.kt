/*
 * Renders one Material 3 tab per day, all sharing a single selected-index state. A click stores
 * that tab's position through SelectDayAction, which recomposes every tab with the new selection
 * colour.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import actions.SelectDayAction
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Day

/**
 * Selection is by list position, so changing the order of days changes which day the stored index
 * points to.
 */
class DayTabs(
    private val days: List<Day>,
    private val selectedIndexState: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        days.forEachIndexed { index, day ->
            val isSelected = selectedIndexState.value == index
            // Keyed on the state and the index, the action object is kept across recompositions
            // instead of being rebuilt each time.
            val onClick = remember(selectedIndexState, index) {
                SelectDayAction(index, selectedIndexState)
            }

            Tab(
                selected = isSelected,
                onClick = onClick,
            ) {
                // A day with a null week_day still gets a clickable tab, but with no label. The
                // label is red when selected and white otherwise.
                day.week_day?.let { text ->
                    Text(
                        text = text,
                        modifier = Modifier.padding(8.dp),
                        color = if (selectedIndexState.value == index) Color.Red else Color.White,
                        fontSize = 12.sp,
                        fontFamily = FontFamily(Font(R.font.almemoirepro_medium)),
                    )
                }
            }
        }
    }
}
