/*
 * Singleton no-op callback: invoking it does nothing and returns Unit.
 */
package ui.tictactoe

object EmptyUnitLambda : Function0<Unit> {
    override fun invoke() {}
}
