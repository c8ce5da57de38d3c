package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Holds a long and uses it either as a Consumer of PlayerWrapper or as a per-controller task. Only
 * the controller task reads the selector, which picks one of two PlayerListener helpers.
 */
public final class x0_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int c;
    public final long e;

    /**
     * The long comes first and the selector second, so an int selector passed in the first
     * position would compile by widening.
     */
    public x0_2(long j, int i) {
        this.c = i;
        this.e = j;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        // Ignores the selector, so every instance passes its long to the same helper.
        MediaSessionStub.G5(this.e, (PlayerWrapper) obj);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) {
        switch (this.c) {
            case 0:
                MediaSessionImpl.PlayerListener.i(this.e, controllerCb, i);
                break;
            default:
                MediaSessionImpl.PlayerListener.q(this.e, controllerCb, i);
                break;
        }
    }
}
