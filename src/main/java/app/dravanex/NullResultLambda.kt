/*
 * A function object that ignores its argument and always returns null.
 */
package app.dravanex

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
