package androidx.media3.session;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Holds a SessionCommand and a Bundle and passes them on in two ways: as a per-controller task
 * that picks one of two MediaSessionImpl helpers, or as a session task that returns the result of
 * a MediaSessionStub helper.
 */
public final class u0_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    /**
     * Selector used only by the controller-callback run: 0 picks the first helper and any other
     * value picks the second.
     */
    public final int c;
    public final SessionCommand e;
    public final Bundle i;

    public u0_2(int i, SessionCommand sessionCommand, Bundle bundle) {
        this.c = i;
        this.e = sessionCommand;
        this.i = bundle;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        switch (this.c) {
            case 0:
                MediaSessionImpl.g(this.e, this.i, controllerCb, i);
                break;
            default:
                MediaSessionImpl.p(this.e, this.i, controllerCb, i);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.P5(this.e, this.i, mediaSessionImpl, controllerInfo, i);
    }
}
