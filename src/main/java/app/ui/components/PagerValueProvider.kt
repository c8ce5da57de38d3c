package app.ui.components

class PagerValueProvider(val type: Int, val pager: x2.B) : () -> Any {
    // type 0: current page, 1: current layout page plus its offset, otherwise: last page index
    override public fun invoke(): Any {
        when (type) {
            // The result is boxed as Any, so callers must cast it back to Int or Float according
            // to type.
            0 -> return pager.currentPage
            1 -> return pager.layoutPages.get(pager.h).page!! + pager.currentLayoutPageOffset
            else -> return if (pager.b) Integer.MAX_VALUE.toFloat() else Math.max(pager.pageCount - 1, 0).toFloat()
        }
    }
}
