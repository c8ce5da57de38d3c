/*
 * Builds a writer tile whose size follows the current screen width: a column a third of the usable
 * width wide and one and a half times as tall, holding a circular image loaded by Glide over an
 * optional name. The same computed size sets both the column width and the image square, so the
 * image fills the top two thirds. Taps go through clickable to one navigation lambda, while the
 * semantics block gives accessibility services a separate click action.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Writer
import kotlin.math.ceil

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun WriterCardTwo(
    writer: Writer,
    navController: NavHostController
) {
    // Reading the configuration here makes the card recompose when the screen width changes, for
    // example on rotation.
    val configuration = LocalConfiguration.current;
    val screenWidth = configuration.screenWidthDp
    // Integer math: a 360 dp screen gives (360 - 24) / 3 = 112 dp.
    val size = (screenWidth - 24) / 3
    // Int arithmetic truncates before the conversion: 113 gives 16950 / 100 = 169, so the ceil
    // below returns 169.
    val height = (size * 150 / 100).toDouble()
    val ceil = ceil(height).toInt()

    // Padding comes first, so it lies outside the sized grey area, adding 8 dp to each card's
    // width and height.
    Column(
        modifier = Modifier
            .padding(4.dp)
            .width(size.dp)
            .height(ceil.dp)
            .background(colorResource(id = R.color.teacher_rail_gray))
            .semantics(mergeDescendants = false) {
                // Opens the writer's page, a category page under the writer's seo.
                onClick(action = WriterNavigationCategoryLambda(navController, writer))
            }
            .clickable(onClick = WriterFeedNavigationLambda(navController, writer)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Square of the card's width, clipped to a circle with a white ring; FillBounds stretches
        // the picture to the square regardless of its aspect ratio.
        GlideImage(
            model = writer.image,
            contentDescription = null,
            modifier = Modifier
                .size(size.dp)
                .clip(CircleShape)
                .border(
                    width = 5.dp,
                    color = colorResource(id = R.color.white),
                    shape = CircleShape
                ),
            contentScale = ContentScale.FillBounds,
            transition = CrossFade
        )
        // With a null name only the image is shown.
        writer.name?.let { name ->
            Text(
                text = name,
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(id = R.color.new_button_color),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.poppins_bold)),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )
        }

    }
}

@Preview(showBackground = true)
@Composable
fun WriterCard_Prew() {
    // Sample data for the tooling preview only.
    WriterCardTwo(
        Writer(
            1,
            "Örnek Yazar",
            "https://www.news.example/yazarlar/ornek-yazar",
            "",
            "",
            "",
            "https://img.news.example/upload/author-images/sample.png",
            ""
        ),
        rememberNavController()
    )
}
