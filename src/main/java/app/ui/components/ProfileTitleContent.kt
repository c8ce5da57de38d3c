/*
 * Shows the profile heading row: a drawable image followed by a fixed bold label. Both are
 * top-aligned at the start. The image and the text colour come from raw integer resource ids.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ProfileTitleContent {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // There is no size modifier, so the drawable's own size sets the row height, unlike
            // the 24dp icon in ParticipationTitleContent.
            Image(
                painter = painterResource(id = 2131230857),
                contentDescription = null,
            )
            // It uses the same raw colour id and 2dp padding as the participation heading, so the
            // two titles look alike.
            Text(
                text = "Profil",
                modifier = Modifier.padding(2.dp),
                color = colorResource(id = 2131100466),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
