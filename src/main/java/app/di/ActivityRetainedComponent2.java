/*
 * Hilt activity-retained component that holds the application component and a wrapped lifecycle
 * provider. It hands both itself and the application component to every activity builder it
 * creates.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import loader.AssetFileLoader;

import providers.ValueProvider;

import scoping.CachedProviders;

public final class ActivityRetainedComponent2 extends ActivityRetainedComponentBase {

    public final ApplicationComponent applicationContextModule;
    public final ValueProvider lifecycleProvider;
    public final ActivityRetainedComponent2 activityRetainedComponent;

    public ActivityRetainedComponent2(ApplicationComponent applicationContextModule) {
        // Kept as a separate field so that the builders created below receive this same instance.
        this.activityRetainedComponent = this;
        this.applicationContextModule = applicationContextModule;
        // The lifecycle provider is wrapped through CachedProviders.cache, and
        // getActivityRetainedLifecycle reads it through this wrapper on every call.
        this.lifecycleProvider = CachedProviders.cache(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) lifecycleProvider.get();
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Each call builds a new AssetFileLoader from the application component and this
        // component.
        return new AssetFileLoader(applicationContextModule, activityRetainedComponent);
    }
}
