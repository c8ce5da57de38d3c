/*
 * Packs two unrelated click behaviours into one function object, whose loosely typed fields mean
 * different things depending on which constructor filled them. In the category form, invoke stores
 * the chosen category in a state holder and sets a Boolean state to false. It then hands the
 * selection, given the degrees of a fixed category, to a callback. In the navigation form, invoke
 * does nothing without a back-stack entry. Otherwise it records Home's class name as the selected
 * route, navigates to Home unless that route is already current, and launches
 * ClearFocusAndCloseDrawer.
 */
package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.mainscreen.ClearFocusAndCloseDrawer

import app.model.AICategory

import com.dortanix.tgrthaber.presentation.navgraph.Home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Click handler shared by two call sites; kind selects which one runs.
class HomeNavigationAction : () -> Unit {
    /**
     * The first constructor sets 0 and the second 1; invoke treats any non-zero value as the
     * navigation form.
     */
    val kind: Int
    val stateHolder: MutableState<*>
    /**
     * The same field holds different types in each form. In form 0, value is the picked AICategory
     * and focusManager holds the LazyItemScope; in form 1, value is the NavHostController and
     * callback is the ScaffoldState. The casts in invoke depend on this mapping.
     */
    val value: Any?
    val source: Any?
    val focusManager: Any?
    val scope: Any?
    val callback: Any?

    constructor(
        stateHolder: MutableState<AICategory?>,
        value: AICategory?,
        source: MutableState<Boolean?>,
        item: LazyItemScope,
        scope: AICategory,
        callback: (AICategory) -> Unit
    ) {
        kind = 0
        this.stateHolder = stateHolder
        this.value = value
        this.source = source
        this.focusManager = item
        this.scope = scope
        this.callback = callback
    }

    constructor(
        entry: NavBackStackEntry?,
        stateHolder: MutableState<String?>,
        controller: NavHostController,
        scope: CoroutineScope,
        focusManager: FocusManager,
        scaffoldState: ScaffoldState
    ) {
        kind = 1
        this.source = entry
        this.stateHolder = stateHolder
        this.value = controller
        this.scope = scope
        this.focusManager = focusManager
        this.callback = scaffoldState
    }

    override fun invoke() {
        when(kind) {
            // HomeNavigationAction.kind = 0
            0 -> {
                (stateHolder as MutableState<AICategory?>).value = value as AICategory?
                (source as MutableState<Boolean?>).value = false
                // Reading back the state just written makes the branch follow value. A non-null
                // selection receives scope's degrees, while a null selection means scope itself is
                // passed to callback.
                val holder = stateHolder as MutableState<AICategory?>
                val current = holder.value
                if (current != null) {
                    // This changes the selected category object in place, so every holder of that
                    // same instance sees the new degrees.
                    current.degrees = (scope as AICategory).degrees
                    (callback as (AICategory) -> Unit)(current)
                } else {
                    (callback as (AICategory) -> Unit)(scope as AICategory)
                }
                return
            }
            else -> {
                // HomeNavigationAction.kind = 1
                val entry = source as? NavBackStackEntry
                // Without a back-stack entry nothing runs, not even the route-state update.
                if (entry != null) {
                    (stateHolder as MutableState<String?>).value = Home::class.java.name
                    // The route comparison skips navigate when Home is already shown, but the
                    // route state above is updated in both cases.
                    if (entry.destination.route != Home.toString()) {
                        (value as NavHostController).navigate(Home, ScreenLambda.navigateClearToHome as NavOptionsBuilder.() -> Unit)
                    }
                    (scope as CoroutineScope).launch {
                        // Because it runs in a launched coroutine, closing may finish after invoke
                        // has returned.
                        ClearFocusAndCloseDrawer(callback as ScaffoldState, focusManager as FocusManager)
                    }
                }
                return
            }
        }
    }
}
