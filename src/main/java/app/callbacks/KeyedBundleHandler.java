/*
 * Callback interface that takes a Bundle together with a string.
 */
package app.callbacks;

import android.os.Bundle;

public interface KeyedBundleHandler {
    void handleWithKey(Bundle bundle, String str);
}
