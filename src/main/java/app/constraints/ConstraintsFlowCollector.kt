/*
 * Merges the tracking flows of selected controllers into one boolean for a work spec and reports
 * its changes to the listener; collect suspends while that flow runs.
 */
package app.constraints

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import app.work.constraints.CompositeConstraintController
import work.WorkSpec

class ConstraintsFlowCollector(
    private val repository: CompositeConstraintController,
    private val spec: WorkSpec,
    private val listener: ConstraintsListener,
) {
    suspend fun collect() {
        val constraintFlows = repository.controllers
            .filter { controller -> controller.meetsConstraints(spec) }
            .map { controller -> controller.track() }
            .toList()
            .toTypedArray()

        // True when any tracked value is false; distinctUntilChanged drops repeats, so the
        // listener hears only changes.
        val combinedFlow = combine(*constraintFlows) { result ->
            result.any { conditionsMet -> !conditionsMet }
        }.distinctUntilChanged()

        combinedFlow.collect { state -> listener.onConstraintsStateChanged(spec, state) }
    }
}
