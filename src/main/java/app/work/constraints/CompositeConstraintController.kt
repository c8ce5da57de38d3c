/*
 * Combines constraint controllers to decide whether a work spec may run. The secondary constructor
 * builds seven controllers from a TrackerSet, four of them sharing the network state tracker.
 * meetsConstraints counts a controller as blocking when both isConstrained for the spec and
 * isConstrainedBy its tracker's current state return true, logs the blocking controllers' class
 * names, and returns true only when none block.
 */
package app.work.constraints

import app.constraints.WorkConstraintsTracker
import app.util.Logger2
import h1.q_2

class CompositeConstraintController(
    val controllers: List<ConstraintController<*>>,
) : ConstraintsCallback {

    public constructor(trackers: TrackerSet) : this(
        controllers = listOf(
            BatteryChargingController(trackers.batteryChargingTracker),
            BatteryNotLowController(trackers.batteryNotLowTracker),
            StorageNotLowController(trackers.storageNotLowTracker),
            NetworkStateController(trackers.networkStateTracker),
            NetworkNotRoamingController(trackers.networkStateTracker),
            NetworkMeteredController(trackers.networkStateTracker),
            NetworkUnmeteredController(trackers.networkStateTracker)
        )
    )

    /**
     * Ignores the query and returns a fresh list holding every controller.
     */
    public override fun getControllers(query: ConstraintsQuery): List<ConstraintController<*>> {
        return buildList {
            addAll(this@CompositeConstraintController.controllers)
        }

    }

    public fun meetsConstraints(workSpec: q_2): Boolean {
        val constrainedWorkSpecs: MutableList<ConstraintController<*>> = ArrayList()
        for (controller in controllers) {
            if (controller.isConstrained(workSpec) && controller.isConstrainedBy(
                    controller.tracker.state
                )
            ) {
                constrainedWorkSpecs.add(controller)
            }
        }
        if (constrainedWorkSpecs.isNotEmpty()) {
            Logger2.get().debug(
                tag = WorkConstraintsTracker.TAG,
                message = "Work ${workSpec.a} constrained by ${
                    constrainedWorkSpecs.joinToString { it::class.java.simpleName }
                }",
            )
        }
        // With no controllers, or none blocking, the spec passes.
        return constrainedWorkSpecs.isEmpty()
    }

}
