/*
 * Supplies a single no-argument callback that does nothing, reusable wherever a callback must be
 * passed.
 */
package app.game2048.screen

object EmptyLambda : () -> Unit {
    override fun invoke() {}
}
