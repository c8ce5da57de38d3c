/*
 * Draws a fixed 15 sp prompt in the bundled Inter regular font, exposed as a callable object so
 * callers write CommentNameLabel.instance().
 */
package app.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

// Yorum kartındaki ad alanının etiketi.
class CommentNameLabel {
    @Composable
    operator fun invoke() {
        Text(
            text = "Adınızı yazınız",
            fontSize = 15.sp,
            fontFamily = FontFamily(
                Font(R.font.inter_regular)
            )
        )
    }

    /**
     * One shared object is enough because the class keeps no state.
     */
    companion object {
        val instance = CommentNameLabel()
    }
}
