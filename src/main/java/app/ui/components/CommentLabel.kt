/*
 * Draws one fixed 15 sp label in the bundled Inter regular font; callers reach it through the
 * shared instance and call it like a function.
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

// Yorum kartındaki yorum alanının etiketi.
class CommentLabel {
    @Composable
    operator fun invoke() {
        Text(
            text = "Yorumunuz",
            fontSize = 15.sp,
            fontFamily = FontFamily(Font(R.font.inter_regular))
        )
    }

    /**
     * The class keeps no state, so one shared object serves every call site.
     */
    companion object {
        val instance = CommentLabel()
    }
}
