/*
 * Supplies shared one-argument callbacks to navigation, accessibility and animation code, one
 * companion instance per kind. Each body casts its argument to the receiver it expects, so a wrong
 * receiver throws ClassCastException. Kinds 2, 11 and 27 build on other instances: kinds 1, 10,
 * and 25 with 26.
 */
package app.ui.components

import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.dortanix.tgrthaber.domain.model.ItemA
import com.dortanix.tgrthaber.presentation.navgraph.Home
import kotlin.jvm.internal.Lambda

// One class for many small lambdas; kind selects the body that runs
class ScreenLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    /**
     * Most kinds return Unit; kinds 6 and 12 return null, 25 and 26 an Int, and 27 a
     * ContentTransform.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> { arg; Unit }
        1 -> {
            (arg as PopUpToBuilder).inclusive = true
            Unit
        }
        // Pops the back stack up to Home and, through kind 1, removes Home too; kind 11 does the
        // same through kind 10.
        2 -> {
            (arg as NavOptionsBuilder).popUpTo(route = Home, popUpToBuilder = popUpToHomeInclusive as PopUpToBuilder.() -> Unit)
            Unit
        }
        3 -> { (arg as NavOptionsBuilder).launchSingleTop = true; Unit }
        // Empty contentDescription
        4 -> {
            (arg as SemanticsPropertyReceiver).contentDescription = ""
            Unit
        }
        5 -> {
            (arg as SemanticsPropertyReceiver).contentDescription = ""
            Unit
        }
        6 -> null
        7 -> Unit
        8 -> Unit
        9 -> {
            (arg as PopUpToBuilder).saveState = true
            Unit
        }
        10 -> {
            (arg as PopUpToBuilder).inclusive = true
            Unit
        }
        11 -> {
            (arg as NavOptionsBuilder).popUpTo(route = Home, popUpToBuilder = popUpToInclusive as PopUpToBuilder.() -> Unit)
            Unit
        }
        12 -> null
        13 -> Unit
        14 -> Unit
        // Keeps the popUpTo target on the stack while saving the state of the entries above it.
        15 -> {
            val builder = arg as PopUpToBuilder
            builder.inclusive = false
            builder.saveState = true
            Unit
        }
        // Kinds 16 to 21, like 7, 8, 13, 14, 23 and 28, return Unit without reading the argument.
        16 -> Unit
        17 -> Unit
        18 -> Unit
        19 -> Unit
        20 -> Unit
        21 -> Unit
        22 -> {
            (arg as SemanticsPropertyReceiver).onClick(action = ActionLambda.onClickAction)
            Unit
        }
        23 -> Unit
        // The cast throws for null or any non-ItemA argument; otherwise the item is discarded.
        24 -> { arg as ItemA; Unit }
        // Accepts any Number and returns it as Int, so a full height of 800 gives an initial
        // offset of 800, one height below.
        25 -> (arg as Number).toInt()
        26 -> {
            // Negation turns a height of 800 into -800, one full height above; Int.MIN_VALUE
            // overflows back to itself.
            val dy = (arg as Number).toInt()
            -dy
        }
        // Slides in from below and out to the top, fading at the same time
        27 -> {
            // Stiffness 400 and a one-pixel visibility threshold end the spring once the offset is
            // within a pixel of its target.
            val enter = slideInVertically(
                animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
                initialOffsetY = intIdentity as (Int) -> Int
            ) + fadeIn()
            val exit = slideOutVertically(
                animationSpec = spring(stiffness = 400f, visibilityThreshold = IntOffset(1, 1)),
                targetOffsetY = intNegate as (Int) -> Int
            ) + fadeOut()
            enter togetherWith exit
        }
        28 -> Unit
        else -> { arg as SemanticsPropertyReceiver; Unit }
    }

    /**
     * Instances hold only their kind, so each is shared; fields refer to each other only inside
     * invoke, so creation order does not matter.
     */
    companion object {
        @JvmField val noOpResult = ScreenLambda(1, 0)
        @JvmField val popUpToHomeInclusive = ScreenLambda(1, 1)
        @JvmField val navigatePopUpToHome = ScreenLambda(1, 2)
        @JvmField val launchSingleTop = ScreenLambda(1, 3)
        @JvmField val emptyContentDescription = ScreenLambda(1, 4)
        @JvmField val blankContentDescription = ScreenLambda(1, 5)
        @JvmField val nullResult = ScreenLambda(1, 6)
        @JvmField val clearSemanticsA = ScreenLambda(1, 7)
        @JvmField val clearSemanticsC = ScreenLambda(1, 8)
        @JvmField val saveStatePopUpTo = ScreenLambda(1, 9)
        @JvmField val popUpToInclusive = ScreenLambda(1, 10)
        @JvmField val navigateClearToHome = ScreenLambda(1, 11)
        @JvmField val nullResultA = ScreenLambda(1, 12)
        @JvmField val clearSemanticsF = ScreenLambda(1, 13)
        @JvmField val clearSemanticsG = ScreenLambda(1, 14)
        @JvmField val popUpToNotInclusiveSaveState = ScreenLambda(1, 15)
        @JvmField val clearSemanticsH = ScreenLambda(1, 16)
        @JvmField val clearSemanticsI = ScreenLambda(1, 17)
        @JvmField val clearSemanticsJ = ScreenLambda(1, 18)
        @JvmField val clearSemanticsK = ScreenLambda(1, 19)
        @JvmField val clearSemanticsL = ScreenLambda(1, 20)
        @JvmField val semanticsNotification = ScreenLambda(1, 21)
        @JvmField val semanticsClick = ScreenLambda(1, 22)
        @JvmField val clearSemanticsM = ScreenLambda(1, 23)
        @JvmField val itemCallback = ScreenLambda(1, 24)
        @JvmField val intIdentity = ScreenLambda(1, 25)
        @JvmField val intNegate = ScreenLambda(1, 26)
        @JvmField val animatedContentTransition = ScreenLambda(1, 27)
        @JvmField val clearSemanticsN = ScreenLambda(1, 28)
        /**
         * Kind 29 falls to the else branch, which only checks that the argument is a
         * SemanticsPropertyReceiver.
         */
        @JvmField val clearSemanticsO = ScreenLambda(1, 29)
    }
}
