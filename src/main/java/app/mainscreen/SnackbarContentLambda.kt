/*
 * Draws the snackbar content for the scaffold's host: a full-width Material Snackbar with medium
 * shape, the app's error colour as background and white content, inset 16 dp from the bottom.
 */
package app.mainscreen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.dortanix.tgrthaber.R

object SnackbarContentLambda {
    @Composable
    operator fun invoke(data: SnackbarData) {
        Snackbar(
            snackbarData = data,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            actionOnNewLine = false,
            shape = MaterialTheme.shapes.medium,
            backgroundColor = colorResource(R.color.error),
            contentColor = Color.White
        )
    }
}
