/*
 * Dispose callback handed back to a DisposableEffect, where an integer kind decides how the three
 * untyped fields are cast and released. Kind 0 removes an AdViewLifecycleObserver and destroys an
 * AdView. Kind 1 removes a StateEventObserver and releases an ExoPlayer. Kind 2 releases the
 * player held in a Ref and then removes the observer. Any other kind removes value from a
 * SnapshotStateList and from a transition scope's targetSizeMap.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.common.ui

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.owner.AdViewLifecycleObserver
import app.ui.components.StateEventObserver
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

class DisposableCleanup(
    private val owner: Any?,
    private val value: Any?,
    private val resource: Any?,
    private val kind: Int,
) : DisposableEffectResult {

    /**
     * The Ref goes into value and the observer into resource with kind 2. Dispose reads the Ref's
     * element only at that time, so it releases whichever player the Ref holds then.
     */
    constructor(
        playerRef: Ref.ObjectRef<*>,
        owner: LifecycleOwner,
        observer: StateEventObserver,
    ) : this(owner, playerRef, observer, 2)

    override fun dispose() {
        when (kind) {
            0 -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(value as AdViewLifecycleObserver)
                (resource as AdView).destroy()
            }

            1 -> {
                (owner as LifecycleOwner).lifecycle.removeObserver(value as StateEventObserver)
                (resource as ExoPlayer).release()
            }

            2 -> {
                ((value as Ref.ObjectRef<*>).element as ExoPlayer).release()
                (owner as LifecycleOwner).lifecycle.removeObserver(resource as StateEventObserver)
            }

            else -> {
                (owner as SnapshotStateList<Any?>).remove(value)
                (resource as AnimatedContentTransitionScopeImpl<Any?>).targetSizeMap.remove(value)
            }
        }
    }
}
