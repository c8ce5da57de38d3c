/*
 * Runs a Wordle game with six rows of five letters and a target drawn from the valid_words
 * resource, exposing each piece of state as a read-only StateFlow. Key presses build currentGuess,
 * and Enter passes it to makeGuess, which scores it into the current row and advances currentRow
 * or ends the game. reset, called from init, draws a new word and clears every flow.
 */
package com.dortanix.tgrthaber.game.wordle

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.dortanix.tgrthaber.R
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.wordle.compose.LetterCell

@StabilityInferred(parameters = 0)
@HiltViewModel
class WordleViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {

    private val _guesses = MutableStateFlow(List(6){ List(5){ LetterCell.EMPTY }} )
    private val _currentRow = MutableStateFlow(0)
    private val _currentGuess = MutableStateFlow<List<Char>>(emptyList())
    private val _gameWon = MutableStateFlow(false)
    private val _gameLost = MutableStateFlow(false)
    private val _showAlert = MutableStateFlow(false)
    private val _alertMessage = MutableStateFlow("")

    /**
     * Read once at construction; both the guess lookup and the draw of targetWord use this list.
     */
    private val wordList = context.resources.getStringArray(R.array.valid_words).toList()
    private var targetWord = ""

    val guesses: StateFlow<List<List<LetterCell>>> get() = _guesses
    val currentRow: StateFlow<Int> get() = _currentRow
    val currentGuess: StateFlow<List<Char>> get() = _currentGuess
    val gameWon: StateFlow<Boolean> get() = _gameWon
    val gameLost: StateFlow<Boolean> get() = _gameLost
    val showAlert: StateFlow<Boolean> get() = _showAlert
    val alertMessage: StateFlow<String> get() = _alertMessage


    init {
        reset()
    }

    fun reset() {
        targetWord = wordList.random()
        _guesses.value = List(6) { List(5) { LetterCell(' ', LetterCell.EMPTY.state) } }
        _currentRow.value = 0
        _currentGuess.value = emptyList()
        _gameWon.value = false
        _gameLost.value = false
        _showAlert.value = false
        _alertMessage.value = ""
    }

    fun startNewGame() = reset()

    fun addLetterToGuess(letter: Char) {
        if (!_gameWon.value && !_gameLost.value && _currentGuess.value.size < 5) {
            _currentGuess.value = _currentGuess.value + letter
        }
    }

    fun removeLastLetterFromGuess() {
        // Allowed at any time; dropLast on an empty guess leaves it empty.
        _currentGuess.value = _currentGuess.value.dropLast(1)
    }

    fun onKeyPress(letter: Char) = addLetterToGuess(letter)

    fun onBackspacePress() = removeLastLetterFromGuess()

    fun onEnterPress() {
        if (_currentGuess.value.size == 5) makeGuess(_currentGuess.value)
    }

    /**
     * Shows the dialog with whatever alertMessage is currently set.
     */
    fun initAlertPopUp() {
        _showAlert.value = true
    }

    fun hideAlert() {
        _showAlert.value = false
    }

    /**
     * Scores a five-letter guess: a word that is not in the list is refused with an alert and
     * uses no row. Exact letters are marked first, so a repeated letter is marked WRONG_POSITION
     * only as often as the target still holds it.
     */
    fun makeGuess(guess: List<Char>) {
        if (_gameWon.value || _gameLost.value || guess.size != 5) return
        // Matching ignores case, and word keeps the list's own spelling, so the letter checks and
        // the win check compare list entries with each other.
        val word = wordList.firstOrNull { it.equals(guess.joinToString(""), ignoreCase = true) }
        if (word == null) {
            _alertMessage.value = "Kelime listede yok!"
            _showAlert.value = true
            return
        }
        val target = targetWord.toCharArray()
        val states = IntArray(5) { LetterCell.INCORRECT.state }
        val left = mutableListOf<Char>()
        // For target KALEM and guess KAKAO, K and A are CORRECT and left holds L, E and M, so the
        // second K and the second A stay INCORRECT.
        for (i in 0 until 5) {
            if (word[i] == target[i]) states[i] = LetterCell.CORRECT.state else left.add(target[i])
        }
        for (i in 0 until 5) {
            // remove takes out one occurrence per match, which limits WRONG_POSITION marks to the
            // target's unmatched copies of that letter.
            if (states[i] != LetterCell.CORRECT.state && left.remove(word[i])) {
                states[i] = LetterCell.WRONG_POSITION.state
            }
        }
        val row = _currentRow.value
        // Only the row at currentRow gets the scored cells; the other rows keep their lists.
        _guesses.value = _guesses.value.mapIndexed { r, cells ->
            if (r == row) List(5) { LetterCell(word[it], states[it]) } else cells
        }
        _currentGuess.value = emptyList()
        _currentRow.value = row + 1
        if (word == targetWord) {
            // A refused word earlier in the game leaves its message behind; the win dialog shows
            // its own text only when the message is empty.
            _alertMessage.value = ""
            _gameWon.value = true
        } else if (row + 1 == 6) {
            _alertMessage.value = "Doğru kelime: $targetWord"
            _gameLost.value = true
        }
    }
}
