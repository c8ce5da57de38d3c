package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

/**
 * Holds an untyped object and a long, and casts the object differently for each role. A
 * controller-side run expects a MediaControllerImplBase, while a session-side run expects a
 * MediaItem and returns the helper's result.
 */
public final class x_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    /**
     * Its real type must match the role the instance is used for, or the matching cast throws
     * ClassCastException.
     */
    public final Object e;
    public final long c;

    public x_2(Object obj, long j) {
        this.e = obj;
        this.c = j;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.J0((MediaControllerImplBase) this.e, this.c, iMediaSession, i);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        return MediaSessionStub.T4((MediaItem) this.e, this.c, mediaSessionImpl, controllerInfo, i);
    }
}
