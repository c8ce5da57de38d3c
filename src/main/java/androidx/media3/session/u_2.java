package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

/**
 * Deferred call on a MediaControllerImplBase that keeps a List until a remote session and an int
 * are supplied. The selector then sends the list to one of two static helpers.
 */
public final class u_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final int c;
    public final MediaControllerImplBase e;
    public final List i;

    /**
     * The selector comes first here, before the list and the controller, unlike in several sibling
     * task classes where it comes last.
     */
    public u_2(int i, List list, MediaControllerImplBase mediaControllerImplBase) {
        this.c = i;
        this.e = mediaControllerImplBase;
        this.i = list;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.c) {
            case 0:
                MediaControllerImplBase.I(this.e, this.i, iMediaSession, i);
                break;
            // Taken for any selector other than 0, including negative values.
            default:
                MediaControllerImplBase.p(this.e, this.i, iMediaSession, i);
                break;
        }
    }
}
