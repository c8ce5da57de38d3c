/*
 * Maps an integer kind to one action on a boolean state: flip it, set it true or set it false. It
 * returns Unit for every kind except 7.
 */
package app.game2048.screen

import androidx.compose.runtime.MutableState

class FlagToggleLambda(
    private val kind: Int,
    private val state: MutableState<Boolean>,
) : () -> Any {
    override fun invoke(): Any {
        // Kinds 0, 1 and 6, and any value not listed here, fall to else and set the flag to false.
        when (kind) {
            4, 8 -> state.value = !state.value
            // Toggles the flag and returns true instead of Unit
            7 -> {
                state.value = !state.value
                return true
            }
            2, 3, 5 -> state.value = true
            else -> state.value = false
        }
        return Unit
    }
}
