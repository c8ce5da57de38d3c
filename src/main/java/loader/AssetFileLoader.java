package loader;

import android.app.Activity;

import app.di.ActivityRetainedComponent2;
import app.di.ApplicationComponent;
import app.di.ViewModelFactoryComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import java.util.Objects;

import util.CoroutineUtils;

/** Builds the activity component for one activity. */
public final class AssetFileLoader implements ActivityComponentBuilder {
    private final ApplicationComponent applicationComponent;
    private final ActivityRetainedComponent2 activityRetainedComponent;
    /**
     * This field is not final: activity() sets it after construction, and build() checks it.
     */
    private Activity activity;

    public AssetFileLoader(ApplicationComponent applicationComponent, ActivityRetainedComponent2 activityRetainedComponent) {
        this.applicationComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public AssetFileLoader activity(Activity activity) {
        // Rejects null here, rather than letting build() fail later.
        this.activity = Objects.requireNonNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // Throws IllegalStateException naming android.app.Activity if activity() was never called.
        CoroutineUtils.checkRequirement(activity, Activity.class);
        return new ViewModelFactoryComponent(applicationComponent, activityRetainedComponent);
    }
}
