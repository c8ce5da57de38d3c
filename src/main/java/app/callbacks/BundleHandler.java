/*
 * Callback interface that takes a single Bundle.
 */
package app.callbacks;

import android.os.Bundle;

public interface BundleHandler {
    void handle(Bundle bundle);
}
