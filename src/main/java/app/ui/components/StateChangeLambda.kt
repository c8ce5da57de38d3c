/*
 * Bundles several unrelated handlers into one function object, selected by caseIndex and sharing
 * one MutableState<Any>. Indexes 0–4 and 7 store the argument as a String. Indexes 5 and 6 treat
 * the argument as a semantics receiver, and any other index stores it as a Boolean.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import app.game2048.screen.FlagToggleLambda

internal class StateChangeLambda(
    private val caseIndex: Int,
    private val state: MutableState<Any>
) : (Any?) -> Unit {
    /**
     * Every branch casts blindly, so an argument of the wrong type, or a null argument, throws at
     * runtime instead of being ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> state.value = value as String
            1 -> state.value = value as String
            2 -> state.value = value as String
            3 -> state.value = value as String
            4 -> state.value = value as String
            // Registers a click action that wraps this same state, reinterpreted as
            // MutableState<Boolean>, in FlagToggleLambda with index 7.
            5 -> (value as SemanticsPropertyReceiver).onClick(
                action = FlagToggleLambda(
                    7,
                    state as MutableState<Boolean>
                ) as () -> Boolean
            )

            // Picks one of two fixed descriptions from the current state, the first when it is
            // true; the state must hold a Boolean here or the cast throws.
            6 -> (value as SemanticsPropertyReceiver).contentDescription =
                if (state.value as Boolean) {
                    "Açıklamayı Kapat"
                } else {
                    "Devamını oku..."
                }

            7 -> state.value = value as String
            else -> state.value = value as Boolean
        }
    }
}
