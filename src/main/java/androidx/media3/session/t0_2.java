/*
 * Binds one MediaSessionImpl so it can be handed out either as a per-controller task, taking a
 * callback and an int, or as a legacy session task that asks the same session to handle a play
 * request from the given controller.
 */
package androidx.media3.session;

public final class t0_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionLegacyStub.SessionTask {
    public final MediaSessionImpl c;

    public t0_2(MediaSessionImpl mediaSessionImpl) {
        this.c = mediaSessionImpl;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.j(this.c, controllerCb, i);
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public void run(MediaSession.ControllerInfo controllerInfo) {
        this.c.handleMediaControllerPlayRequest(controllerInfo);
    }
}
