/*
 * Shows a heading row of a 24dp drawable image and a fixed bold label, both top-aligned and packed
 * to the start. The image and the text colour come from raw integer resource ids, not from R
 * constants.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class ParticipationTitleContent {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Raw ids only work while they match the ids generated for this build's resources.
            Image(
                painter = painterResource(id = 2131231164),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            // The 2dp padding gives a small gap after the image. The colour id is the same one
            // ProfileTitleContent uses.
            Text(
                text = "Katıldığım Yarışmalar",
                modifier = Modifier.padding(2.dp),
                color = colorResource(id = 2131100466),
                fontWeight = FontWeight.Bold,
            )
        }
    }
}
