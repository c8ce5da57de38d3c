/*
 * While this composable is in composition, it registers a StateLifecycleObserver on the owner's
 * lifecycle, built from the given state. It returns DisposableCleanup, built from disposeRef, the
 * owner and the observer, as the effect's dispose result.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.common.ui.DisposableCleanup
import kotlin.jvm.internal.Ref

@Composable
fun LifecycleObserverEffect(
    lifecycleOwner: LifecycleOwner,
    state: MutableState<Any?>,
    disposeRef: Ref.ObjectRef<Any?>
) {
    // The effect is keyed on lifecycleOwner, so a new owner disposes the old effect and registers
    // a fresh observer on the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val observer = StateLifecycleObserver(1, state)
        lifecycleOwner.lifecycle.addObserver(observer)
        DisposableCleanup(disposeRef, lifecycleOwner, observer)
    }
}
