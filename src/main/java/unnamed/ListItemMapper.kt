package unnamed

internal class ListItemMapper(
    private val items: List<Any?>,
    // Every kind maps an index the same way.
    private val kind: Int,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException when index is outside 0 until items.size; kind never
     * affects the result.
     */
    override fun invoke(index: Int): Any? = mapper(this.items[index])
}
