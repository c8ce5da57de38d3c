/*
 * Writes verbose Android log entries under the Ads tag, but only when isLoggingEnabled allows it.
 * Long messages are split by the iterator that the splitter held in H9.s returns.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.internal.ads.H9;
import com.google.android.gms.internal.ads.Tr;
import com.google.android.gms.internal.ads.dk;
import com.google.android.gms.internal.ads.n6_2;

import java.util.Iterator;

public abstract class AdLog extends H9 {

    public static void logMessage(String message) {
        if(isLoggingEnabled()) {
            // Only text over 4000 characters is split. Shorter or null messages take the single
            // Log.v call below.
            if(message != null && message.length() > 4000) {
                // Long messages are logged in parts; the parts after the first use a separate tag
                dk splitter = H9.s;
                Iterator it = ((Tr) splitter.e).e(splitter, message);
                // The flag marks the first chunk. For example, a three-chunk message yields one
                // Ads entry followed by two Ads-cont entries.
                boolean first = true;

                while(it.hasNext()) {
                    String chunk = (String)it.next();
                    if(first) {
                        Log.v("Ads", chunk);
                        first = false;
                    } else {
                        Log.v("Ads-cont", chunk);
                    }
                }
            } else {
                Log.v("Ads", message);
            }
        }
    }

    public static void logMessageWithThrowable(String message, Throwable throwable) {
        if(isLoggingEnabled()) {
            Log.v("Ads", message, throwable);
        }
    }

    public static boolean isLoggingEnabled() {
        // Both H9.w(2) and the unboxed Boolean from n6_2.a.o() must be true.
        return H9.w(2) && ((Boolean)n6_2.a.o()).booleanValue();
    }
}
