/*
 * Wraps a fixed Int as a function object that returns it on every call.
 */
package app.ui.components

class IntValueLambda(val value: Int) : () -> Int {
    override fun invoke(): Int = value
}
