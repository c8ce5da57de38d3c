/*
 * Keeps one composable lambda in a companion field so the same lambda can be passed wherever a
 * composable slot is needed.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R

class DrawerSearchIconLambda {
    companion object {
        /**
         * Draws the default search icon at 13dp, tinted with the text_blue colour.
         */
        val INSTANCE: @Composable () -> Unit = @Composable {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "Ara",
                modifier = Modifier.size(13.dp),
                tint = colorResource(R.color.text_blue)
            )
        }
    }
}
