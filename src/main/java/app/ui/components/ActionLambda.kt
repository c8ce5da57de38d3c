package app.ui.components

/** The accessibility click action of nodes whose click is handled elsewhere. */
object ActionLambda {
    /**
     * Returning true reports the action as handled; JvmField exposes the lambda as a static field.
     */
    @JvmField
    val onClickAction: () -> Boolean = { true }
}
