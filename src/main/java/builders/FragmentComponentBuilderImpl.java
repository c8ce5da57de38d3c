package builders;

import androidx.fragment.app.Fragment;

import app.di.ActivityRetainedComponent2;
import app.di.ApplicationComponent;
import app.di.ViewModelFactoryComponent;
import app.di.ViewWithFragmentComponentImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

import java.util.Objects;

import util.CoroutineUtils;

/** Builds the fragment component under an activity component. */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    /**
     * Set by whoever creates this builder before build, and handed to the component as they stand.
     */
    public ApplicationComponent singletonComponent;
    public ActivityRetainedComponent2 activityRetainedComponent;
    public ViewModelFactoryComponent activityComponent;
    private Fragment fragment;

    @Override
    public FragmentComponentBuilderImpl fragment(Fragment fragment) {
        // A null fragment fails here, at the call, rather than later in build.
        this.fragment = Objects.requireNonNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        CoroutineUtils.checkRequirement(fragment, Fragment.class);
        // Only the three parents reach the component, not the fragment.
        return new ViewWithFragmentComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
