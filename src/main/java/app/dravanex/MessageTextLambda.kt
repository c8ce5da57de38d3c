/*
 * Draws one padded line of large bold text that can be passed straight to a lazy list item slot.
 */
package app.dravanex

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

/**
 * The text is fixed at construction, and each invoke draws it at 35sp in text045 with 8dp padding
 * on all sides.
 */
class MessageTextLambda(val text: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val family = FontFamily(Font(R.font.rb_bold))
        return Text(modifier = Modifier
            .padding(8.dp), text = text, fontSize = 35.sp, color = colorResource(R.color.text045), fontFamily = family)
    }
}
