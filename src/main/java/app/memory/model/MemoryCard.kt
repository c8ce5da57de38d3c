/*
 * Holds one card's emoji and its mutable face-up and matched flags.
 */
package app.memory.model

data class MemoryCard(val id: Int, var emoji: String, var faceUp: Boolean, var matched: Boolean)
