/*
 * Supplies the activity-retained lifecycle by forwarding to Hilt's generated lifecycle factory on
 * each get().
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;

import providers.ValueProvider;

public final class ActivityRetainedLifecycleProvider implements ValueProvider {

    @Override
    public Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                .provideActivityRetainedLifecycle();
    }
}
