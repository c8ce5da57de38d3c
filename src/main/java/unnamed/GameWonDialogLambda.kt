/*
 * Kind 0 shows GameWonDialog with row, column and payload as its callback; other kinds draw Cell
 * with row and payload as a Modifier.
 */
package unnamed

import androidx.compose.runtime.Composable
import game2048.Cell
import androidx.compose.ui.Modifier

class GameWonDialogLambda(
    val kind: Int,
    val row: Int,
    val column: Int,
    val payload: Any,
) {
    @Composable operator fun invoke() {
        when (kind) {
            0 -> GameWonDialog(row, column, payload as () -> Unit)
            else -> Cell(row, payload as Modifier)
        }
    }
}
