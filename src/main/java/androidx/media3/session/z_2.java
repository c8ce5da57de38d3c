package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

/**
 * Deferred call on a MediaControllerImplBase that holds a MediaItem until a remote session and an
 * int are supplied. The selector set as the last constructor argument picks one of two static
 * helpers, and the controller, item, session and int are forwarded in that order.
 */
public final class z_2 implements MediaControllerImplBase.RemoteSessionTask {
    /**
     * 0 selects the first helper and any other value selects the second.
     */
    public final int c;
    public final MediaControllerImplBase e;
    public final MediaItem i;

    public z_2(MediaControllerImplBase mediaControllerImplBase, MediaItem mediaItem, int i) {
        this.c = i;
        this.e = mediaControllerImplBase;
        this.i = mediaItem;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        int i2 = this.c;
        // The fields are read into locals before the switch, so both branches pass identical
        // arguments and differ only in the helper they call.
        MediaItem mediaItem = this.i;
        MediaControllerImplBase mediaControllerImplBase = this.e;
        switch (i2) {
            case 0:
                MediaControllerImplBase.h1(mediaControllerImplBase, mediaItem, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.D(mediaControllerImplBase, mediaItem, iMediaSession, i);
                break;
        }
    }
}
