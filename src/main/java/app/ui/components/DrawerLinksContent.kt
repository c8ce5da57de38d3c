/*
 * Draws a drawer section as one item of a lazy list: a fixed heading, then one bulleted, tappable
 * title for each entry of items.information, then a 32 dp spacer. The menu data, the click
 * callback and the focus manager are fixed at construction, and invoke reads them on each
 * composition. A tap on a title hands that link to onLinkClick and then clears focus through the
 * shared FocusManager.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import com.dortanix.tgrthaber.domain.model.Link

/**
 * items may be null; the heading and the trailing spacer still render, and only the link rows are
 * left out.
 */
class DrawerLinksContent(
    private val items: DrawerMenuItems?,
    private val onLinkClick: (Link) -> Unit,
    private val focusManager: FocusManager
) {
    /**
     * Colors and fonts are read from resources during composition, and the heading and every title
     * share the same text color resource.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "Kurumsal",
                fontFamily = FontFamily(Font(R.font.montserrat_regular)),
                color = colorResource(id = R.color.text_color),
                fontSize = 20.sp,
                modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 16.dp)
            )

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)) {
                // The safe calls mean that a null items or a null information list yields no rows,
                // and an empty list likewise yields none.
                items?.information?.forEach { link ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A 10 dp circle tinted with the accent color serves as the bullet; its
                        // null content description marks it as decorative for accessibility
                        // services.
                        Image(
                            imageVector = Icons.Filled.Circle,
                            contentDescription = null,
                            modifier = Modifier.size(10.dp),
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.colorAccent))
                        )
                        // Only the title text is clickable, so taps on the bullet or on the empty
                        // width of the row do nothing.
                        Text(
                            text = link.title.toString(),
                            fontFamily = FontFamily(Font(R.font.inter_regular)),
                            color = colorResource(id = R.color.text_color),
                            fontSize = 15.sp,
                            modifier = Modifier.clickable {
                                onLinkClick(link)
                                // Focus is cleared after the callback inside the same click
                                // handler, so every link tap also drops whatever focus was held.
                                focusManager.clearFocus()
                            }
                        )
                    }
                }
            }
        }
        // This spacer is emitted after the outer Column as a separate child of the lazy item, not
        // inside the column.
        Spacer(modifier = Modifier.height(32.dp))
    }
}
