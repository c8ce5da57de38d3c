/*
 * A no-argument function object whose invocation has no effect.
 */
package app.ui.components

class EmptyUnitLambda : () -> Unit {
    override operator fun invoke() {}
}
