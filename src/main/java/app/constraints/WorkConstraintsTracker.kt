/*
 * Starts constraint tracking for a work spec in a new coroutine on the given dispatcher and
 * returns the job that owns it.
 */
package app.constraints

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger2
import app.work.constraints.CompositeConstraintController
import work.WorkSpec

val TAG: String = Logger2.tagWithPrefix("WorkConstraintsTracker")

fun CompositeConstraintController.launchTracking(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsListener
): CompletableJob {
    // A Job with no parent, so cancelling the returned job is how the collection stops.
    val workJob = Job()
    CoroutineScope(dispatcher + workJob).launch {
        ConstraintsFlowCollector(this@launchTracking, spec, listener).collect()
    }
    return workJob
}
