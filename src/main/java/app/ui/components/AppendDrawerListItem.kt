package app.ui.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.domain.model.Link

/** One entry of the drawer's menu; the selected one is highlighted. */
@Composable
fun AppendDrawerListItem(context: Context, item: Link, selectedItem: String, onItemClick: (Link) -> Unit) {
    // An item is highlighted only when its link equals selectedItem exactly, and a null title
    // shows as empty text. The background comes before clickable, so the ripple draws over it;
    // padding comes last, so the whole padded area responds to clicks.
    Text(
        text = item.title.orEmpty(),
        fontSize = 16.sp,
        color = Color.Black,
        modifier = Modifier
            .fillMaxWidth()
            .background(if (item.link == selectedItem) Color(0xFFE0E0E0) else Color.White)
            .clickable { onItemClick(item) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
    )
}
