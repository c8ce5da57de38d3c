/*
 * Runnable that holds a session, a controller and a follow-up Runnable, and passes all three to
 * one of two static MediaSessionImpl methods when run. The constructor that was called fixes which
 * method is used, so the two constructors differ only in argument order.
 */
package androidx.media3.session;

public final class s0_2 implements Runnable {
    /**
     * Branch selector, never passed in by callers: 1 from the (session, controller, runnable)
     * constructor and 0 from the (session, runnable, controller) constructor.
     */
    public final int c;
    public final MediaSessionImpl e;
    public final MediaSession.ControllerInfo i;
    public final Runnable v;

    public s0_2(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, Runnable runnable) {
        this.c = 1;
        this.e = mediaSessionImpl;
        this.i = controllerInfo;
        this.v = runnable;
    }

    public s0_2(MediaSessionImpl mediaSessionImpl, Runnable runnable, MediaSession.ControllerInfo controllerInfo) {
        this.c = 0;
        this.e = mediaSessionImpl;
        this.v = runnable;
        this.i = controllerInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                MediaSessionImpl.q(this.e, this.i, this.v);
                break;
            // Reached for selector 1, which only the first constructor sets.
            default:
                MediaSessionImpl.w(this.e, this.i, this.v);
                break;
        }
    }
}
