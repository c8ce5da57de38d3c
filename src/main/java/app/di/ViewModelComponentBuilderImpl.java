/*
 * Collects the saved-state handle and lifecycle that Hilt supplies for a ViewModel, then builds
 * the component. Both setters reject null. build() checks that both values were set, yet the
 * ViewModelCImpl it returns receives only the application and retained components.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Objects;

import util.CoroutineUtils;

public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {

    public final ApplicationComponent applicationContextModule;
    public final ActivityRetainedComponent2 activityRetainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(
            ApplicationComponent applicationContextModule,
            ActivityRetainedComponent2 activityRetainedComponent) {
        this.applicationContextModule = applicationContextModule;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        savedStateHandle = Objects.requireNonNull(handle);
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        viewModelLifecycle = Objects.requireNonNull(lifecycle);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Both checks run before construction, so a builder missing either value never produces a
        // component.
        CoroutineUtils.checkRequirement(savedStateHandle, SavedStateHandle.class);
        CoroutineUtils.checkRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelCImpl(applicationContextModule, activityRetainedComponent);
    }
}
