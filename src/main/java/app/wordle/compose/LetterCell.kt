package app.wordle.compose

/** One letter of the Wordle board and how it was scored. */
data class LetterCell(val letter: Char, val state: Int) {
    /**
     * Each template has a blank letter; their states are 0 to 3, in this order.
     */
    companion object {
        val EMPTY = LetterCell(' ', 0)
        val CORRECT = LetterCell(' ', 1)
        val WRONG_POSITION = LetterCell(' ', 2)
        val INCORRECT = LetterCell(' ', 3)
    }
}
