package com.dortanix.tgrthaber.game.wordle

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import com.dortanix.tgrthaber.R
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.wordle.compose.LetterCell

@StabilityInferred(parameters = 0)
@HiltViewModel
class WordleViewModel(private val context: Context) : ViewModel() {

    /**
     * Six rows of five letters each; this grid is rebuilt by reset during init.
     */
    private val _guesses = MutableStateFlow(List(6){ List(5){ LetterCell.EMPTY }} )
    private val _currentRow = MutableStateFlow(0)
    private val _currentGuess = MutableStateFlow<List<Char>>(emptyList())
    private val _gameWon = MutableStateFlow(false)
    private val _gameLost = MutableStateFlow(false)
    private val _showAlert = MutableStateFlow(false)
    private val _alertMessage = MutableStateFlow("")

    /**
     * Throws at construction if the resource array is missing; an empty list makes reset fail when
     * it picks a word.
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
        // random() throws NoSuchElementException on an empty list.
        targetWord = wordList.random()
        // Each cell gets a blank character with the empty state rather than reusing
        // LetterCell.EMPTY.
        _guesses.value = List(6) { List(5) { LetterCell(' ', LetterCell.EMPTY.state) } }
        _currentRow.value = 0
        _currentGuess.value = emptyList()
        _gameWon.value = false
        _gameLost.value = false
        _showAlert.value = false
        _alertMessage.value = ""
    }
}
