/*
 * Renders the news entry at a given index of a lazy list as an optional bold time label followed
 * by a MaxNewsCard, indented 16dp. The list and NavHostController are fixed at construction, and
 * the controller is passed to the card unchanged.
 */
package app.dravanex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.domain.model.ItemA
import app.ui.components.MaxNewsCard

class NewsItemLambda(val items: List<ItemA?>, val navController: NavHostController) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // get throws when index is outside 0 until items.size, so callers must use the list's own
        // indices. A null entry draws nothing.
        val item: ItemA? = items.get(index)
        if (item != null) {  
            return Row(
                modifier = Modifier
                    .padding(start = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null hour_min the row holds only the card, which then starts directly at
                // the 16dp indent.
                var hourMin: String? = item.hour_min
                if (hourMin != null) {
                    Text(modifier = Modifier
                        .padding(8.dp), text = hourMin, fontSize = 15.sp, color = androidx.compose.ui.res.colorResource(R.color.text2), fontFamily = FontFamily(Font(R.font.rb_bold)))
                }
                MaxNewsCard(navController, item, "#8D8D8D")
            }
        }
    }
}
