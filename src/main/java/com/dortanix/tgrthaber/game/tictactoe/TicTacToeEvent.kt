package com.dortanix.tgrthaber.game.tictactoe

import tictactoemodel.Cell

/**
 * GameType has a single value, so every StartGame carries TWO_PLAYER.
 */
enum class GameType { TWO_PLAYER }

/** What the tic-tac-toe screens ask of TicTacToeViewModel.onEvent. */
sealed class TicTacToeEvent {
    data class SelectPlayer(val player: Cell) : TicTacToeEvent()
    data class StartGame(val playerChoice: Cell, val isVsAI: Boolean, val gameType: GameType) : TicTacToeEvent()
}
