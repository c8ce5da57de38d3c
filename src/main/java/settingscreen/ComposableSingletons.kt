/*
 * Draws the top of a notification settings section: a white column holding one 40dp row with a
 * tinted bell icon and a bold label. The content is a composable extension on ColumnScope, so it
 * can only be called from inside a column's content lambda. A single shared instance is kept in
 * the companion object.
 */
package settingscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortanix.tgrthaber.R

@Suppress("ktlint")
internal class ComposableSingletons {
    /**
     * One instance is created when the class loads, and callers reuse it. JvmStatic also exposes
     * it as a static getter to Java callers.
     */
    companion object {
        @JvmStatic
        val instance: ComposableSingletons = ComposableSingletons()
    }

    /**
     * The ColumnScope receiver is not used by the body, but it limits where this content can be
     * placed.
     */
    @Composable
    fun ColumnScope.invoke() {
        // The outer column and the row both paint whitePure, so the 16dp side padding of the row
        // stays white rather than showing what is behind.
        Column(
            modifier = Modifier.background(colorResource(R.color.whitePure)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Notifications header text
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp)
                    .height(40.dp)
                    .background(colorResource(R.color.whitePure)),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is drawn at 28dp and tinted whiteDarker. It has an empty content
                // description, so it carries no spoken label.
                Image(
                    imageVector = Icons.Default.Notifications,
                    contentDescription = "",
                    modifier = Modifier.size(28.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.whiteDarker)),
                )
                // The 19sp line height is a little above the 15sp font size, so a single line fits
                // inside the 40dp row height.
                Text(
                    text = "Bildirim ayarları", color = colorResource(
                        R.color.newsCategoryTextColor
                    ), fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.roboto_bold)),
                    lineHeight = 19.sp,
                )
            }
        }
    }
}
