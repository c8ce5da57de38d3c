/*
 * On any broadcast, resets lc.c and lc.d while holding the lc.b monitor, passes a fixed notice to
 * H9.t, then calls FileStorage.refresh with the receiving context.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.ads.H9;
import com.google.android.gms.internal.ads.lc;

import storage.FileStorage;

public final class AdDebugLoggingReceiver extends BroadcastReceiver {

    public AdDebugLoggingReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
            synchronized(lc.b){
                lc.c = false;
                lc.d = false;
                H9.t("Ad debug logging enablement is out of date.");
            }
            // This runs after the synchronized block has exited, so the refresh does not hold
            // lc.b.
            FileStorage.refresh(context);
    }
}
