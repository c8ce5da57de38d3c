/*
 * Maps a constraint controller to the simple name of its runtime class.
 */
package app.constraints

import controllers.ConstraintController

object ClassNameMapper : Function1<ConstraintController, String> {

    override fun invoke(controller: ConstraintController): String = controller.javaClass.simpleName
}
