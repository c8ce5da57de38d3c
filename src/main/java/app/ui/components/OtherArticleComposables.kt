/*
 * Shows one related article as a bold title above a coloured button, announced by accessibility
 * services as one merged node. The button's click is an ArticleButtonClick built from the article
 * and the caller's onClick, and the preview feeds it a sample RelatedNew.
 */
package app.ui.components

import callbacks.ArticleButtonClick
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.domain.model.RelatedNew

@Composable
fun OtherArticle(rn: RelatedNew?, onClick: (ItemA) -> Unit) {
    // Merging descendants makes the column a single accessibility node; with rn or its title null
    // the description is only the suffix, so it reads " Devamını oku" with a leading space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .semantics(mergeDescendants = true) { contentDescription = (rn?.title ?: "") + " Devamını oku" },
        horizontalAlignment = Alignment.Start
    ) {
        // Its own semantics are cleared so the title, already in the column's description, is not
        // announced twice; with no title nothing is drawn above the button.
        rn?.title?.let { title ->
            Text(
                text = title,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.brandon_grotesque)),
                color = colorResource(id = R.color.grey_shade_four),
                modifier = Modifier.clearAndSetSemantics {},
                lineHeight = 20.sp
            )
        }
        // Empty content leaves the button showing only its sky_blue background; rn is passed on
        // even when null.
        Button(
            onClick = ArticleButtonClick(rn, onClick, 9),
            modifier = Modifier.padding(top = 10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.sky_blue)),
            content = { }
        )
    }

}

@Preview(showBackground = true)
@Composable
fun OtherArticle_Prew() {
    OtherArticle(
        rn = RelatedNew(
            "",
            "Çocuklarımızın Hayalleri Okullarda Akranları ile Buluştu",
            "",
            "https://news.example/articles/sample-article-1",
            "",
            1738307065L,
            ""

        ),
        onClick = {}
    )
}
