/*
 * Defines a composable lambda that shows a fixed Turkish prompt in the regular font at 15sp, for
 * use as a placeholder slot.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.common.ui.Text
import com.dortanix.tgrthaber.R

val CommentFormPlaceholderLambda = @Composable {
    Text(
        text = "Adınızı yazınız...",
        fontSize = 15.sp,
        fontFamily = FontFamily(Font(R.font.regular))
    )
}
