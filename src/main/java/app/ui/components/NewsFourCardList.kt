package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import state.SampleItemProvider
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import kotlin.collections.listOf

/**
 * Composable function to display a list of news items in a scrollable horizontal row,
 * which adapts to the current theme (dark or light mode).
 *
 * This component consists of a title row and a horizontally scrollable [LazyRow] that
 * lists each news item as a card.
 *
 * @param items The list of news articles ([ItemA] objects) to be displayed in the horizontal row.
 * @param title The title of the section (e.g., "What's New").
 * @param isDark Whether the dark colors are used.
 * @param navController The [NavHostController] for handling navigation to the news detail screen.
 */
@Composable
fun NewsFourCardList(items: List<ItemA>?, title : String, isDark : Boolean, navController: NavHostController) {

    // Main container for the news row
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
            .height(195.dp)
            // Adjust background color based on the theme
            .background(colorResource(id = if (isDark) R.color.BD else R.color.white)),
    ) {
        // Title row for the news section
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(29.dp)
                .padding(start = 10.dp, top = 10.dp)
                .fillMaxWidth()
        ) {
            // Fire icon
            Icon(
                imageVector = Icons.Default.LocalFireDepartment,
                contentDescription = null,
                modifier = Modifier.size(16.dp, 19.dp),
                tint = colorResource(id =R.color.f24217) // Custom color for the icon
            )
            // Display the section title
            Text(
                text = title,
                color = if (isDark) Color.White else colorResource(R.color.F1D6E),
                fontSize = 16.sp,
                fontFamily = FontFamily(Font(R.font.inter_bold)),
                lineHeight = 17.sp
            )
        }

        // Horizontally scrollable list for news cards
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // Iterate over the list of news items and display each as a [NewCardItem]
            items(items.orEmpty()) { news ->
                NewCardItem(news = news, navController = navController, isDark)
            }
        }
    }
}


/**
 * Preview function to visualize the [NewsFourCardList] component in Android Studio.
 *
 * Shows the component with a list of sample news items.
 */
@Preview(showBackground = true)
@Composable
fun NewsFourCardListPreview() {
    // Seven copies of one sample item are more than fit across the preview width, so the
    // horizontal scrolling of the row can be checked. A dark background is shown because isDark is
    // true.
    NewsFourCardList(
        items = listOf(
            SampleItemProvider.getItem(),
            SampleItemProvider.getItem(),
            SampleItemProvider.getItem(),
            SampleItemProvider.getItem(),
            SampleItemProvider.getItem(),
            SampleItemProvider.getItem(),
            SampleItemProvider.getItem()
        ),
        navController = rememberNavController(),
        title = "Başlık",
        isDark = true
    )
}
