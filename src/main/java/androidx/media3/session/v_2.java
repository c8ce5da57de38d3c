package androidx.media3.session;

import android.os.RemoteException;
import android.view.Surface;

/**
 * Deferred call on a MediaControllerImplBase that keeps a Surface, which may be null if the caller
 * passes null, until a remote session and an int are supplied. The selector given as the last
 * constructor argument picks which of two static helpers receives the controller, surface, session
 * and int.
 */
public final class v_2 implements MediaControllerImplBase.RemoteSessionTask {
    /**
     * 0 routes to the first helper and any other value routes to the second, so only 0 is special.
     */
    public final int c;
    public final MediaControllerImplBase e;
    public final Surface i;

    public v_2(MediaControllerImplBase mediaControllerImplBase, Surface surface, int i) {
        this.c = i;
        this.e = mediaControllerImplBase;
        this.i = surface;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        int i2 = this.c;
        // The fields are copied into locals so that both branches pass the same values in the same
        // order.
        Surface surface = this.i;
        MediaControllerImplBase mediaControllerImplBase = this.e;
        switch (i2) {
            case 0:
                MediaControllerImplBase.z0(mediaControllerImplBase, surface, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.d(mediaControllerImplBase, surface, iMediaSession, i);
                break;
        }
    }
}
