package com.google.android.gms.internal.ads;

import app.di.ActivityRetainedComponent2;
import app.di.ApplicationComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the activity retained component of the application component. */
public final class Jh implements ActivityRetainedComponentBuilder {
    private final ApplicationComponent applicationComponent;

    public Jh(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
    }

    @Override
    public Jh savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        return new ActivityRetainedComponent2(applicationComponent);
    }
}
