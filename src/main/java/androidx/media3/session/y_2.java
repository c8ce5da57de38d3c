package androidx.media3.session;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Wraps a MediaMetadata value so one object can be used as a Player.Listener event, as a
 * per-controller task or as a Consumer of PlayerWrapper. Only the per-controller task reads the
 * selector, and unlike sibling classes it treats 1 as the special case and every other value as
 * the default.
 */
public final class y_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    /**
     * 1 selects the first PlayerListener helper; 0 and every other value select the second.
     */
    public final int c;
    public final MediaMetadata e;

    public y_2(int i, MediaMetadata mediaMetadata) {
        this.c = i;
        this.e = mediaMetadata;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // Ignores the selector and casts the argument to Player.Listener, so a non-listener object
        // throws ClassCastException.
        MediaControllerImplBase.A0(this.e, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.c) {
            case 1:
                MediaSessionImpl.PlayerListener.g(this.e, controllerCb, i);
                break;
            // Reached for 0 as well as for any value other than 1.
            default:
                MediaSessionImpl.PlayerListener.v(this.e, controllerCb, i);
                break;
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // The cast requires a PlayerWrapper; the selector plays no part in this path.
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        MediaSessionStub.g0(this.e, playerWrapper);
    }
}
