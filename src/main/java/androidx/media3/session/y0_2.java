package androidx.media3.session;

import androidx.media3.common.util.Consumer;

/**
 * Holds an int and a boolean and can serve either as a Consumer of PlayerWrapper or as a
 * per-controller task. Two constructors exist: one always sets the selector to 0, and the other
 * takes it as an explicit third argument.
 */
public final class y0_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final int c;
    public final int i;
    public final boolean e;

    /**
     * Argument order is (int, boolean) here, but the three-argument constructor takes (boolean,
     * int, selector).
     */
    public y0_2(int i, boolean z) {
        this.c = 0;
        this.i = i;
        this.e = z;
    }

    public y0_2(boolean z, int i, int i2) {
        this.c = i2;
        this.e = z;
        this.i = i;
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object obj) {
        int i = this.i;
        PlayerWrapper playerWrapper = (PlayerWrapper) obj;
        // Ignores the selector, so the boolean and int reach the same helper whichever constructor
        // was used.
        MediaSessionStub.S4(this.e, i, playerWrapper);
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        // 0, from either constructor, picks the first helper; any other explicit selector picks
        // the second.
        switch (this.c) {
            case 0:
                MediaSessionImpl.PlayerListener.u(this.i, this.e, controllerCb, i);
                return;
            default:
                MediaSessionImpl.PlayerListener.k(this.i, this.e, controllerCb, i);
                return;
        }
    }
}
