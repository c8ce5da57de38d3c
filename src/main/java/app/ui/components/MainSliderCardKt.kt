/*
 * Draws the main slider card: a full-width, near-black card whose height follows the screen width,
 * with its click handler and inner content built by NewsItemClick and MainSliderCardContent. A
 * separate helper maps category titles to color resources, with one fallback color for any other
 * title. A preview renders the card with a sample item.
 */
package app.ui.components

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import kotlin.math.ceil
import state.SampleItemProvider

@SuppressLint("SuspiciousIndentation")
@Composable
fun MainSliderCard(
    navController: NavHostController,
    item: ItemA?
) {
    val context = LocalContext.current
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    // 16:9 height for the screen width
    val cardHeight = ceil((screenWidthDp * 486 / 864).toDouble()).toInt()

    Box(modifier = Modifier) {
        Card(
            modifier = Modifier.semantics(mergeDescendants = true) {
                // The item's title_entry is the card's description (ArticleSemantics kind 5); with
                // mergeDescendants the card reads as one accessibility node.
                contentDescription = item?.title_entry.toString()
            },
            shape = RoundedCornerShape(0.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.Black.copy(alpha = 0.8f)
            ),
            onClick = NewsItemClick(item, context, navController)
        ) {
            // with makes the object built for this height and item the receiver, and invoke() runs
            // it inside the card's content lambda.
            with(MainSliderCardContent(cardHeight, item)) { invoke() }
        }
    }
}

@Composable
fun getColorByTitle(title: String): Color {
    // Matching uses the lowercased title, so "Ekonomi" and "EKONOMI" both pick the ekonomi color;
    // any other title, including an empty one, gets coming_soon_hardcoded.
    return when (title.lowercase()) {
        "akt\u00fcel" -> colorResource(id = R.color.gundem)
        "ekonomi" -> colorResource(id = R.color.ekonomi)
        "teknoloji" -> colorResource(id = R.color.teknoloji)
        "medya" -> colorResource(id = R.color.medya)
        "otomobil" -> colorResource(id = R.color.otomobil)
        "futbol" -> colorResource(id = R.color.futbol)
        "sanat" -> colorResource(id = R.color.sanat)
        "magazin" -> colorResource(id = R.color.magazin)
        "sa\u011fl\u0131k" -> colorResource(id = R.color.saglik)
        else -> colorResource(id = R.color.coming_soon_hardcoded)
    }
}

@Preview(showBackground = true)
@Composable
fun mainSlider_Prew() {
    // rememberNavController keeps one controller across the preview's recompositions.
    val n = rememberNavController()
    MainSliderCard(item = SampleItemProvider.getItem(), navController = n)
}
