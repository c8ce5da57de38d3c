/*
 * Dialog click listener whose behavior is chosen by kind at construction; target is cast to the
 * type that kind needs. Kind 0 starts the app's own launch activity, 1 records the clicked button
 * in an AtomicInteger, 2 runs a Runnable, and any other value opens a fixed support page.
 */
package app.ads.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.ads.LinkTarget;
import app.ads.Runnable;
import app.ads.UrlOpener;
import app.globals.AdsGlobals;
import app.launch.AppContextHolder;

import java.util.concurrent.atomic.AtomicInteger;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onClick(DialogInterface arg0, int which) {
        switch (this.kind) {
            case 0: {
                final AppContextHolder capture = (AppContextHolder) this.target;
                final String packageName = capture.context.getPackageName();
                // getLaunchIntentForPackage returns null when the package declares no launcher
                // activity, so in that case the click only logs a warning.
                final Intent launchIntent = capture.context.getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    TagManagerUtils.logInfo("Invoke the launch activity for package name: ".concat(String.valueOf(packageName)));
                    capture.context.startActivity(launchIntent);
                } else {
                    TagManagerUtils.logWarning("No launch activity found for package name: ".concat(String.valueOf(packageName)));
                }
                break;
            }
            case 1: {
                AtomicInteger capture = (AtomicInteger) this.target;
                // which is the button constant or list index the dialog passes, so a caller can
                // read the choice after the dialog closes.
                capture.set(which);
                break;
            }
            case 2: {
                Runnable capture = (Runnable) this.target;
                capture.run();
                break;
            }
            default: {
                final LinkTarget capture = (LinkTarget) this.target;
                UrlOpener urlOpener = AdsGlobals.state.urlOpener;
                UrlOpener.open(capture.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
            }
        }
    }
}
