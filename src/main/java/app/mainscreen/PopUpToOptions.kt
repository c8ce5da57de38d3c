package app.mainscreen

import androidx.navigation.PopUpToBuilder
import kotlin.jvm.functions.Function1

// Kind 0 turns off saveState on a PopUpToBuilder, kind 1 returns the number as an int, other kinds negate it.
internal class PopUpToOptions(
    private val optionKind: Int,
) : Function1<Any?, Any?> {
    /**
     * The kind is fixed at construction. Kinds 1 and 2 throw if the argument is not a Number, and
     * kind 0 throws if it is not a PopUpToBuilder.
     */
    override fun invoke(p1: Any?): Any {
        return when (optionKind) {
            0 -> {
                (p1 as PopUpToBuilder).saveState = false
                Unit
            }
            // Number.toInt truncates, so 3.9 gives 3 here and -3 in the negating branch.
            1 -> (p1 as Number).toInt()
            else -> -((p1 as Number).toInt())
        }
    }

    companion object {
        val POP_UP_NO_SAVE = PopUpToOptions(0)
        val IDENTITY_INT = PopUpToOptions(1)
        val NEGATE_INT = PopUpToOptions(2)
    }
}
