/*
 * Shows currencies as one horizontally scrolling row, drawing each entry through CurrencyItem. A
 * preview fills the row with sample data.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.domain.model.Currency

@Composable
fun CurrencyList(list: List<Currency>) {
    // LazyRow composes only the items currently in view, so long lists stay cheap. The 10dp start
    // padding and 16dp gaps come before the first item and between items only.
    LazyRow(
        modifier = Modifier
            .padding(start = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No key is given, so items are tracked by position. Reordering the list makes Compose
        // treat each moved entry as a different item.
        items(list) {
            CurrencyItem(it)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CurrencyListPreview() {
    // Five identical entries, so the preview shows the repeated layout and spacing without any
    // variation in content.
    val list = listOf(
        Currency(
            "",
            "123.45",
            "1.23",
            "Dolar",
            "up",
            "123.45",
            "https://i.news.example/assets/images/mobileIcons/i-dolar.png",
        ),
        Currency(
            "",
            "123.45",
            "1.23",
            "Dolar",
            "up",
            "123.45",
            "https://i.news.example/assets/images/mobileIcons/i-dolar.png",
        ),
        Currency(
            "",
            "123.45",
            "1.23",
            "Dolar",
            "up",
            "123.45",
            "https://i.news.example/assets/images/mobileIcons/i-dolar.png",
        ),
        Currency(
            "",
            "123.45",
            "1.23",
            "Dolar",
            "up",
            "123.45",
            "https://i.news.example/assets/images/mobileIcons/i-dolar.png",
        ),
        Currency(
            "",
            "123.45",
            "1.23",
            "Dolar",
            "up",
            "123.45",
            "https://i.news.example/assets/images/mobileIcons/i-dolar.png",
        ),
    )
    // The preview shows the row with a background via showBackground.
    CurrencyList(list = list)
}
