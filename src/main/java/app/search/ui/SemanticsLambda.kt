/*
 * Function object that returns null for kind 0 and Unit for any other kind, with the companion
 * holding one shared instance of each.
 */
package app.search.ui

class SemanticsLambda(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> null
            // empty clearAndSetSemantics block
            else -> Unit
        }
    }

    companion object {
        val noOpSemantics: SemanticsLambda = SemanticsLambda(0)
        val clearSemantics: SemanticsLambda = SemanticsLambda(1)
    }
}
