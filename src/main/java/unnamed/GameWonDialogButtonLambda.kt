/*
 * Draws a Button that runs onClick, coloured from a colour resource, with its content taken from
 * the shared ComposableSingletons2.lambda_2.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import material.Button
import material.ButtonDefaults2

class GameWonDialogButtonLambda(val onClick: () -> Unit) {
    @Composable fun invoke() {
        val buttonColors =
            ButtonDefaults2.buttonColors(colorResource(2131099785))
        Button(onClick, colors = buttonColors, content = ComposableSingletons2.lambda_2)
    }
}
