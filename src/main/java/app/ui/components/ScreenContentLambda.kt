/*
 * Chooses what to render by kind. With 0 it shows a CommentItem using first, second and third as
 * name, comment and date; any other value shows MainScreen with them as category arguments.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.mainscreen.MainScreen

class ScreenContentLambda(
    private val first: String,
    private val changedFlags: Int,
    private val kind: Int,
    private val second: String,
    private val third: String
) {

    @Composable
    fun invoke() {
        when (kind) {
            0 -> CommentItem(name = first, comment = second, date = third)
            else -> MainScreen(category = first, category1Display = second, category2Display = third)
        }
    }
}
