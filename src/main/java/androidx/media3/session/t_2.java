/*
 * Deferred call on a MediaControllerImplBase that keeps an int and a MediaItem until a remote
 * session and an int are available. The last constructor argument picks which of two static
 * helpers receives everything, so one class serves two different requests that carry the same
 * kinds of data.
 */
package androidx.media3.session;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class t_2 implements MediaControllerImplBase.RemoteSessionTask {
    /**
     * Branch selector taken from the final constructor argument: 0 picks the first helper and any
     * other value picks the second.
     */
    public final int c;
    public final MediaControllerImplBase e;
    public final int i;
    public final MediaItem v;

    public t_2(MediaControllerImplBase mediaControllerImplBase, int i, MediaItem mediaItem, int i2) {
        this.c = i2;
        this.e = mediaControllerImplBase;
        // This int is data passed through unchanged to the helper, unlike the selector, so
        // swapping the two int constructor arguments changes the behavior without any compile
        // error.
        this.i = i;
        this.v = mediaItem;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        int i2 = this.c;
        int i3 = this.i;
        MediaItem mediaItem = this.v;
        MediaControllerImplBase mediaControllerImplBase = this.e;
        switch (i2) {
            case 0:
                MediaControllerImplBase.a(mediaControllerImplBase, i3, mediaItem, iMediaSession, i);
                break;
            default:
                MediaControllerImplBase.k1(mediaControllerImplBase, i3, mediaItem, iMediaSession, i);
                break;
        }
    }
}
