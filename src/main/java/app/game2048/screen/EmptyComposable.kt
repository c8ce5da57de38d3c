/*
 * Provides one shared composable lambda that emits nothing, for places where content must be
 * given.
 */
package app.game2048.screen

import androidx.compose.runtime.Composable

object EmptyComposable {
    val instance: @Composable () -> Unit = {}
}
