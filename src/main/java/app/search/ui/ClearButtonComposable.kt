/*
 * Shows a close icon only while the shared visibility flag is true. Its click handler is an
 * ArticleButtonClick built from the same query and visibility states, so any change that handler
 * makes to them drives the next recomposition.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.dortanix.tgrthaber.R
import common.ArticleButtonClick

class ClearButtonComposable(
    private val queryState: MutableState<String>,
    private val visibleState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // Reading visibleState.value here subscribes this composable to it, so setting it to false
        // removes the icon.
        if (visibleState.value) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "",
                modifier = Modifier.clickable(
                    onClick = ArticleButtonClick(queryState, visibleState, 14),
                ),
                tint = colorResource(id = R.color.colorWeatherText),
            )
        }
    }
}
