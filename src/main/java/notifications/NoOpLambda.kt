/*
 * Holds a private lambda that ignores its argument and returns null.
 */
package notifications

private val NoOpLambda: (Any?) -> Any? = { null }
