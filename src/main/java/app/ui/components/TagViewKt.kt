/*
 * Renders a tag strip: a fixed ETİKETLER label followed, when the tag list is not null, by a
 * horizontally scrolling LazyRow filled through TagListScope.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Tag

@Composable
fun EtiketView(t: List<Tag>?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The label always shows, even when t is null or empty.
        Text(
            "ETİKETLER",
            color = colorResource(R.color.title_color),
            fontSize = 13.sp,
            fontFamily = FontFamily(Font(R.font.ubuntu_medium)),
            lineHeight = 13.sp
        )
        Spacer(modifier = Modifier.width(8.dp))

        // With a null list the row holds only the label and spacer; an empty list still creates an
        // empty LazyRow.
        t?.let {
            LazyRow {
                // TagListScope is given the list, and its invoke is called inside the LazyRow
                // content lambda.
                with(TagListScope(it)) { invoke() }
            }
        }
    }
}
