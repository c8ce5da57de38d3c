package actions

import androidx.compose.runtime.MutableState

/** A day tab's click: selects that day's index. */
class SelectDayAction(private val index: Int, private val selectedIndexState: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        selectedIndexState.value = index
    }
}
