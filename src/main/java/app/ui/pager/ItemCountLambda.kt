package app.ui.pager

/** A pager's page count: the list's size, 0 for a null list. */
class ItemCountLambda(private val list: List<*>?, kind: Int) : () -> Int {
    /**
     * The list is fixed at construction; a null list counts as zero pages.
     */
    override fun invoke(): Int = list?.size ?: 0
}
