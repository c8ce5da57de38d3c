/*
 * Draws one entry from a drawer menu's link list as a clickable white card. The index picks the
 * Link. A click clears focus and then reports that Link through onClick. LinkCardContent draws the
 * card's body.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.domain.model.DrawerMenuItems
import com.dortanix.tgrthaber.domain.model.Link

class DrawerLinkItem(
    val items: DrawerMenuItems,
    val onClick: Function1<Link, Unit>,
    val focusManager: FocusManager,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke(index: Int) {
        // This throws if links is null or if index is outside its bounds.
        val link = items.links!!.get(index)
        // Modifier order matters here. The first 8dp padding is outside the white background, so
        // it leaves a margin. The start padding comes after the background, so it insets the
        // content. The click area is the inner region only.
        Card(modifier = Modifier.fillMaxWidth().padding(8.dp).background(color = Color.White).padding(start = (8.0f).dp).clickable {
            focusManager.clearFocus()
            onClick.invoke(link)
        }) {
            LinkCardContent(link = link, modifier = modifier).invoke()
        }
    }
}
