package androidx.media3.session;

import android.os.RemoteException;

/**
 * Carries a single value of type w4.b0_2 into two kinds of task: a per-controller run that picks
 * one of two MediaSessionImpl helpers, and a session-task run that returns what a MediaSessionStub
 * helper gives back.
 */
public final class v0_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    /**
     * Read only by the controller-callback run; the session-task run ignores it.
     */
    public final int c;
    public final w4.b0_2 e;

    public v0_2(int i, w4.b0_2 value) {
        this.c = i;
        this.e = value;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        switch (this.c) {
            case 0:
                MediaSessionImpl.A(this.e, controllerCb, i);
                break;
            default:
                MediaSessionImpl.a(this.e, controllerCb, i);
                break;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.n5(this.e, mediaSessionImpl, controllerInfo, i);
    }
}
