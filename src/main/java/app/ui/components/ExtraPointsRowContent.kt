/*
 * Draws a fixed header: a 24 dp icon followed by the bold "Ekstra Puanlarım" label in the article
 * detail title colour.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R

internal object ExtraPointsRowContent {

    /**
     * Declared on RowScope, so it can only be called inside another Row. The receiver is unused,
     * and the content sits in its own nested Row.
     */
    @Composable
    operator fun RowScope.invoke() {
        // Top alignment lines up the icon and the padded text at their upper edges instead of
        // centring them.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null contentDescription makes accessibility services treat the icon as decorative,
            // and the label carries the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_test_fly),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Text(
                text = "Ekstra Puanlarım",
                modifier = Modifier.padding(2.dp),
                color = colorResource(id = R.color.text_article_detail_title),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
