/*
 * Holds the state of an emoji memory game as Compose state that the UI observes: twenty cards with
 * two of each of ten emojis in shuffled order, plus score, move count and a processing flag. A tap
 * goes through flipCard, which passes the card's id to MatchChecker inside viewModelScope. From
 * outside the class, the update methods are the only way to change this state. reset reshuffles
 * the emojis onto the existing cards and clears the counters.
 */
package com.dortanix.tgrthaber.game.emojigame

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.memory.model.MatchChecker
import app.memory.model.MemoryCard
import kotlinx.coroutines.launch

@HiltViewModel
class MemoryGameViewModel @Inject constructor() : ViewModel() {
    var cards by mutableStateOf(listOf<MemoryCard>())
        private set
    var score by mutableStateOf(0)
        private set
    var moves by mutableStateOf(0)
        private set
    var processing by mutableStateOf(false)
        private set

    internal var pendingIndex: Int? = null

    private val emojis = listOf(
        "😀", "🥳", "😍", "😴", "🥶", "😡",
        "👻", "🤖", "🫀", "🧠"
    )

    init {
        if (cards.isEmpty()) {
            // Card ids equal their list positions, 0 to 19, so an id can be used directly as an
            // index into cards.
            cards = (emojis + emojis).shuffled().mapIndexed { index, emoji ->
                MemoryCard(index, emoji, false, false)
            }
        } else {
            reset()
        }
    }

    /**
     * Builds a whole new list instead of editing a card in place, so the state change is observed;
     * a null argument keeps that field, and an index outside the list changes nothing.
     */
    fun updateCard(index: Int, faceUp: Boolean? = null, matched: Boolean? = null) {
        cards = cards.mapIndexed { i, card ->
            if (i == index) {
                card.copy(
                    faceUp = faceUp ?: card.faceUp,
                    matched = matched ?: card.matched
                )
            } else card
        }
    }

    /** A tapped card turns face up; MatchChecker then checks it against the card already open. */
    fun flipCard(card: MemoryCard) {
        viewModelScope.launch { MatchChecker(this@MemoryGameViewModel, card.id) }
    }

    fun updateScore(newScore: Int) {
        score = newScore
    }

    fun updateMoves(newMoves: Int) {
        moves = newMoves
    }

    fun updateProcessing(value: Boolean) {
        processing = value
    }

    fun reset() {
        // Card ids stay where they are and only the emojis are reshuffled across the twenty
        // positions, with face-up and matched cleared on every card.
        val allEmojis = (emojis + emojis).shuffled()
        cards = cards.mapIndexed { index, card ->
            card.copy(emoji = allEmojis[index], faceUp = false, matched = false)
        }
        score = 0
        moves = 0
        pendingIndex = null
        processing = false
    }
}
