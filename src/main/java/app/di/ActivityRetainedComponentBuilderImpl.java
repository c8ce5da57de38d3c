package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the activity retained component of the application component. */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    private final ApplicationComponent applicationComponent;

    public ActivityRetainedComponentBuilderImpl(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponent2(applicationComponent);
    }
}
