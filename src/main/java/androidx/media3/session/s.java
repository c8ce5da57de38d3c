/*
 * Wraps one AudioAttributes value so that a single object can act as a ListenerSet event delivered
 * to each Player.Listener, or as a task run against a controller callback together with an int
 * from the caller.
 */
package androidx.media3.session;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class s implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final AudioAttributes c;

    public s(AudioAttributes audioAttributes) {
        this.c = audioAttributes;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        // The cast assumes the ListenerSet holds Player.Listener objects; any other type throws
        // ClassCastException here.
        MediaControllerImplBase.Z0(this.c, (Player.Listener) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.f(this.c, controllerCb, i);
    }
}
