/*
 * Copies every lifecycle event it receives into the given Compose state, so composables reading
 * that state recompose with the latest event once this observer is added to a Lifecycle.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class StateEventObserver(private val state: MutableState<Lifecycle.Event>) :
    LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner, event: Lifecycle.Event
    ) {
        state.value = event
    }
}
