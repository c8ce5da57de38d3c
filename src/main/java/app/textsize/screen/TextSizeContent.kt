package app.textsize.screen

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel

/**
 * One row per scale step, its sample text drawn at that scale; choosing a row stores its scale.
 */
class TextSizeContent(
    private val model: TextSizeViewModel,
    private val selectedIndex: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Rows follow fontConfig's order, and selectedIndex is a position in it, so reordering the
        // list changes which row is marked.
        scope.items(model.fontConfig.size) { index ->
            val font = model.fontConfig[index]
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)
                    .border(1.dp, Color.White, RoundedCornerShape(10.dp))
                    .clickable {
                        // The marked row follows the index and the stored scale follows the entry;
                        // one click updates both together.
                        selectedIndex.intValue = index
                        model.textScale = font.fontScale
                    }
                    .padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null onClick leaves the click to the whole row, so the radio button adds no
                // separate target.
                RadioButton(selected = selectedIndex.intValue == index, onClick = null)
                // The sample size is 16sp times the scale; for example, a scale of 1.25 gives
                // 20sp.
                Text(text = font.title, color = Color.White, fontSize = 16.sp * font.fontScale)
            }
        }
    }
}
