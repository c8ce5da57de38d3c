/*
 * Renders a broadcast schedule card: a header row with an icon, a title and today's date, then a
 * scrollable row of one tab per day, then the selected day's weekday label turned sideways beside
 * its list of programs. StreamingCard keeps the selected tab index as remembered state. Tab clicks
 * write that index, and both the weekday label and the program column read it through getOrNull,
 * so an index with no matching day draws nothing. ProgramItem draws one program row, and
 * StreamingCard_Prev supplies sample days for the IDE preview.
 */
package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Day
import com.dortanix.tgrthaber.domain.model.Program

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun ProgramItem(program: Program) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 4.dp, bottom = 4.dp, end = 8.dp)
            .semantics(mergeDescendants = true) {
                // The child Texts below clear their own semantics, so this combined string is the
                // only thing a screen reader announces for the row. For example, start "10:00" and
                // name "Program 1" give "10:00 Program 1", and a null start gives " Program 1"
                // with a leading space.
                contentDescription = "${program.start_time.orEmpty()} ${program.name.orEmpty()}"
            },
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each field is drawn only when it is non-null. The fixed 40 dp width keeps names lined up
        // in one column across rows, whatever the length of the time text.
        program.start_time?.let {
            Text(
                text = it,
                modifier = Modifier.width(40.dp).clearAndSetSemantics { },
                color = colorResource(R.color.red),
                fontFamily = FontFamily(Font(R.font.jost_bold)),
                fontSize = 11.sp,
                letterSpacing = 0.5f.sp
            )
        }

        program.name?.let {
            // The name is red only when on_air is exactly true; null and false both fall back to
            // white.
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth().clearAndSetSemantics { },
                color = if (program.on_air == true) colorResource(R.color.red) else White,
                fontFamily = FontFamily(Font(R.font.jost_bold)),
                fontSize = 11.sp,
                letterSpacing = 0.5f.sp,
                textAlign = TextAlign.Left,
                lineHeight = TextUnit(15F, TextUnitType.Sp)
            )
        }
    }
}


/**
 * The days list is shown in the order given; each Day becomes one tab, and the selected Day
 * supplies the week_day label and the programs.
 */
@SuppressLint("SimpleDateFormat")
@Composable
fun StreamingCard(days: List<Day>) {
    // The formatter and todayString are rebuilt on every recomposition, so the header date follows
    // the current day whenever the card recomposes, even though the remembered tab index does not.
    val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
    val todayString = dateFormat.format(Date())
    // The initial tab is today's entry, found by comparing each Day.date with todayString as plain
    // strings, so dates must use the same "dd-MM-yyyy" pattern. If none matches, indexOfFirst
    // returns -1 and coerceAtLeast falls back to the first tab. The index is remembered per days
    // list, so a new list resets it, while a date rollover keeps the old index.
    val selectedTabIndex = remember(days) {
        mutableStateOf(
            days.indexOfFirst {
                it.date == todayString
            }.coerceAtLeast(0)
        )
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.light_night)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The icon is decorative, so it has no content description, and it is tinted with the
            // same red used for start times and on-air names.
            Image(
                modifier = Modifier.size(16.dp),
                painter = painterResource(R.drawable.yayin_akisi_icon),
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    colorResource(R.color.red)
                )
            )

            Text(
                text = "YAYIN AKIŞI",
                color = White,
                fontFamily = FontFamily(Font(R.font.jost_medium)),
                fontSize = 13.sp,
            )

            // fillMaxWidth takes the width left after the icon and the title, and right alignment
            // places the date at the row's trailing edge.
            Text(
                text = todayString,
                modifier = Modifier.fillMaxWidth(),
                color = White,
                fontFamily = FontFamily(Font(R.font.jost_medium)),
                fontSize = 13.sp,
                textAlign = TextAlign.Right
            )

        }


        // For an empty list the tab row is skipped entirely, since the coerced index 0 would not
        // name any tab.
        if (days.isNotEmpty()) {
            ScrollableTabRow(
                selectedTabIndex = selectedTabIndex.value,
                backgroundColor = colorResource(R.color.light_night),
                contentColor = White,
                edgePadding = 0.dp,
            ) {
                // Tabs follow list order, so a tab's index is the same value later passed to
                // getOrNull. A null date shows an empty tab label.
                days.forEachIndexed { index, day ->
                    Tab(
                        selected = selectedTabIndex.value == index,
                        onClick = { selectedTabIndex.value = index },
                        text = { Text(text = day.date ?: "") }
                    )
                }
            }
        }


        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The box has a fixed size of 105 by 150 dp. The graphicsLayer rotation changes only
            // how the text is drawn, not how it is laid out, so the weekday is measured as
            // horizontal text and then drawn turned -90 degrees about the centre of the box.
            Box(
                modifier = Modifier.width(105.dp).height(150.dp),
                contentAlignment = Alignment.TopStart
            ) {

                // With an empty list the initial index is coerced to 0 and this lookup yields
                // null, leaving the label empty.
                days.getOrNull(selectedTabIndex.value)?.week_day?.let {
                    Text(
                        modifier = Modifier.graphicsLayer(rotationZ = -90f)
                            .align(Alignment.Center),
                        text = it,
                        color = White,
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.jost_bold))
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null programs list, or an index with no day, leaves the column empty. Programs
                // are composed all at once in list order, with no lazy list.
                days.getOrNull(selectedTabIndex.value)?.programs?.let {
                    it.forEach { program ->
                        ProgramItem(program)
                    }
                }
            }
        }
    }
}


/**
 * The sample dates are not in the "dd-MM-yyyy" pattern, so no tab matches todayString and the
 * preview opens on the first tab.
 */
@Preview(showBackground = true)
@Composable
fun StreamingCard_Prev() {
    val days = listOf(
        Day(
            "Pazartesi",
            "15 Mart 2025", listOf(
                Program(1, "Program 1", "10:00", "11:00", true),
                Program(2, "Program 1", "10:00", "11:00", true),
                Program(3, "Program 1", "10:00", "11:00", true)
            )
        ),
        Day(
            "Salı",
            "16 Mart 2025", listOf(
                Program(4, "Program 1", "10:00", "11:00", true),
                Program(5, "Program 1", "10:00", "11:00", true),
                Program(6, "Program 1", "10:00", "11:00", true)
            )
        ),
        Day(
            "Çarşamba",
            "17 Mart 2025", listOf(
                Program(7, "Program 1", "10:00", "11:00", true),
                Program(8, "Program 1", "10:00", "11:00", true),
                Program(9, "Program 1", "10:00", "11:00", true)
            )
        ),
        Day(
            "Perşembe",
            "18 Mart 2025", listOf(
                Program(10, "Program 1", "10:00", "11:00", true),
                Program(11, "Program 1", "10:00", "11:00", true),
                Program(12, "Program 1", "10:00", "11:00", true)
            )
        ),
        Day(
            "Cuma",
            "18 Mart 2025", listOf(
                Program(10, "Program 1", "10:00", "11:00", true),
                Program(11, "Program 1", "10:00", "11:00", true),
                Program(12, "Program 1", "10:00", "11:00", true)
            )
        )
    )
    StreamingCard(days)
}
