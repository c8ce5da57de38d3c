/*
 * Holds one shared composable label, the "Daha Sonra" text with 8dp horizontal padding in a
 * semibold font. It is typed as RowScope content so it can fill a row-based slot such as a
 * button's content.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R

object SkipButtonLabel {
    /**
     * Because this is a stored property on an object, every caller receives the same lambda
     * instance.
     */
    val instance: @Composable() (RowScope.() -> Unit) = {

        Text(
            text = "Daha Sonra",
            modifier = Modifier.padding(horizontal = 8.dp),
            fontFamily = FontFamily(
                Font(R.font.sourcesanspro_semibold)
            )
        )
    }
}
