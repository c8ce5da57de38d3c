/*
 * Shows IntroView when type is 0 and TitleView for any other value, and gives both the same title
 * and weight.
 */
package app.ui.components

import androidx.compose.runtime.Composable

class SwitchContentLambda(
    private val type: Int,
    private val title: String,
    private val weight: Float
) {

    @Composable
    operator fun invoke() {
        when (type) {
            0 -> {
                IntroView(title, weight)
            }

            else -> {
                TitleView(title, weight)
            }
        }
    }
}
