/*
 * Holds a stored composable that shows a fixed search hint, centered across the full width in 13sp
 * type from the inter_regular font resource.
 */
package app.ui.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

object SearchHintComposable {
    /**
     * The FontFamily is built anew on every recomposition, as it is not remembered.
     */
    @JvmField
    val content: @Composable () -> Unit = {
        val fontFamily = FontFamily(Font(R.font.inter_regular))
        Text(text = "newsportal.example'da arayın", modifier = Modifier.fillMaxWidth(), fontSize = 13.sp, fontFamily = fontFamily, textAlign = TextAlign.Center)
    }
}
