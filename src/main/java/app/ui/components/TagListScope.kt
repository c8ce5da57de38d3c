/*
 * Adds one lazy list item per tag, each drawn as a small bordered text chip showing the tag name
 * after a hash sign. invoke is an extension on LazyListScope, so it has to be called inside a lazy
 * list's content builder.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.Tag

class TagListScope(private val tags: List<Tag>) {

    operator fun LazyListScope.invoke() {

        // Padding is applied before background, so the 8 dp end gap stays outside the tinted,
        // bordered chip.
        val tagItem: @Composable LazyItemScope.(Int) -> Unit = { idx ->

            val str = "# ${tags[idx].name}"

            Text(
                text = str, modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                    .background(colorResource(id = R.color.tag_bg))
                    .border(1.dp, Color.Gray, RoundedCornerShape(8.dp))
                    .padding(5.dp), fontSize = 11.sp, lineHeight = 12.sp
            )
        }

        // With a null key, items are identified by position, so reordering tags rebinds chips by
        // index.
        items(
            count = tags.size,
            key = null,
            contentType = { null },
            itemContent = tagItem
        )
    }

}
