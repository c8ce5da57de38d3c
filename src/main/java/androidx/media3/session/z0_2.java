package androidx.media3.session;

/**
 * Legacy session task that binds one MediaSessionLegacyStub and, when given a controller, passes
 * both to one of ten static helpers on that stub. The integer fixed at construction picks the
 * helper, so one class covers many legacy requests that each need only the stub and the
 * controller.
 */
public final class z0_2 implements MediaSessionLegacyStub.SessionTask {
    /**
     * Values 0 to 8 each map to their own helper; any other value, such as 9 or a negative number,
     * falls to the default helper.
     */
    public final int c;
    public final MediaSessionLegacyStub e;

    /**
     * The stub comes first and the selector second, and nothing checks the range, so an
     * out-of-range selector quietly uses the default branch.
     */
    public z0_2(MediaSessionLegacyStub mediaSessionLegacyStub, int i) {
        this.c = i;
        this.e = mediaSessionLegacyStub;
    }

    @Override // androidx.media3.session.MediaSessionLegacyStub.SessionTask
    public final void run(MediaSession.ControllerInfo controllerInfo) {
        switch (this.c) {
            case 0:
                MediaSessionLegacyStub.h(this.e, controllerInfo);
                break;
            case 1:
                MediaSessionLegacyStub.i(this.e, controllerInfo);
                break;
            case 2:
                MediaSessionLegacyStub.q(this.e, controllerInfo);
                break;
            case 3:
                MediaSessionLegacyStub.s(this.e, controllerInfo);
                break;
            case 4:
                MediaSessionLegacyStub.w(this.e, controllerInfo);
                break;
            case 5:
                MediaSessionLegacyStub.p(this.e, controllerInfo);
                break;
            case 6:
                MediaSessionLegacyStub.d(this.e, controllerInfo);
                break;
            case 7:
                MediaSessionLegacyStub.f(this.e, controllerInfo);
                break;
            case 8:
                MediaSessionLegacyStub.u(this.e, controllerInfo);
                break;
            // Shared by every selector outside 0 to 8, so adding a new case means choosing a value
            // that no existing caller uses for the default.
            default:
                MediaSessionLegacyStub.o(this.e, controllerInfo);
                break;
        }
    }
}
