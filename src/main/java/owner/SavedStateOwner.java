/*
 * Lifecycle owner that also exposes a SavedStateRegistry.
 */
package owner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public interface SavedStateOwner extends LifecycleOwner {

    @Override
    Lifecycle getLifecycle();

    SavedStateRegistry getSavedStateRegistry();
}
