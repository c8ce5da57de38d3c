/*
 * Maps a value to a key: kind 0 returns a MemoryCard's id, other kinds null; the companion shares
 * one instance per kind.
 */
package unnamed

import app.memory.model.MemoryCard

class CardIdSelector(val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(t: Any?): Any? = when (kind) {
        0 -> (t as MemoryCard).id
        else -> null
    }

    companion object {
        val idExtractor: CardIdSelector = CardIdSelector(0)

        val nullSelector: CardIdSelector = CardIdSelector(1)
    }
}
