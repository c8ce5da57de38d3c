/*
 * Wraps BaseHandler dispatch in two ways. Any throwable from processMessage may first be handed to
 * StreamUtils.handleThrowable and is then rethrown. Exceptions from handleMessage are reported
 * through the app state and swallowed.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.s6_2;

import handler.BaseHandler;
import services.AdsServices;
import util.StreamUtils;

public final class AdMobHandler extends BaseHandler {
    @Override
    public final void processMessage(Message message) {
        try {
            super.processMessage(message);
        } catch (Throwable throwable) {
            AdsServices services = AdsServices.INSTANCE;
            UrlOpener urlOpener = services.urlOpener;
            Context context = services.appState.context;

            // The throwable is passed on only when the flag allows it; it is always rethrown
            if (context != null) {
                boolean enabled;
                // Reading the s6_2.b flag can throw IllegalStateException. That case counts as
                // disabled, so the handoff is skipped and the original throwable still propagates.
                try {
                    enabled = (Boolean) s6_2.b.o();
                } catch (IllegalStateException ignored) {
                    enabled = false;
                }
                if (enabled) {
                    StreamUtils.handleThrowable(context, throwable);
                }
            }
            throw throwable;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AdsServices.INSTANCE.appState.reportException("AdMobHandler.handleMessage", e);
        }
    }

    /**
     * Passes the looper, code and flag straight to BaseHandler.
     */
    public AdMobHandler(Looper looper, int code, boolean flag) {
        super(looper, code, flag);
    }
}
