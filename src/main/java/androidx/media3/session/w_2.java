package androidx.media3.session;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

/**
 * Packs a PlaybackParameters value into one object that can act as a listener event, a
 * per-controller task or a Consumer of PlayerWrapper. Only the listener-event path reads the
 * selector, so the same instance gives different listener calls depending on how it was built,
 * while its other two roles behave the same for every selector value.
 */
public final class w_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    /**
     * Read only by invoke; accept and the controller run ignore it.
     */
    public final int c;
    public final PlaybackParameters e;

    public w_2(int i, PlaybackParameters playbackParameters) {
        this.c = i;
        this.e = playbackParameters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        switch (this.c) {
            case 0:
                MediaControllerImplBase.L(this.e, (Player.Listener) obj);
                return;
            default:
                // Any selector value other than 0 ends up here.
                MediaControllerImplBase.Y(this.e, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // The cast requires the consumed object to be a PlayerWrapper; anything else throws
        // ClassCastException.
        MediaSessionStub.A5(this.e, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.h(this.e, controllerCb, i);
    }
}
