/*
 * Creates a PlayerView from a Context and attaches the player held in a shared mutable reference.
 */
package app.ui.components

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import kotlin.jvm.internal.Ref

internal class PlayerViewFactory(val playerRef: Ref.ObjectRef<*>) : (Context) -> PlayerView {
  override fun invoke(context: Context): PlayerView {
    val playerView = PlayerView(context)
    // The reference is read only when the view is created, and a null element leaves the view
    // without a player.
    playerView.player = playerRef.element as Player?
    return playerView
  }
}
