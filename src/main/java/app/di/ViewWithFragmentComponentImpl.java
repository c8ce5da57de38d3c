/*
 * Fragment-level component that keeps only the activity component. It delegates ViewModel factory
 * lookup to that component and returns an empty view builder for views inside fragments.
 */
package app.di;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ViewWithFragmentComponentImpl extends FragmentComponentBase {

    public final ViewModelFactoryComponent activityComponent;

    public ViewWithFragmentComponentImpl(
            ApplicationComponent applicationContextModule,
            ActivityRetainedComponent2 activityRetainedComponent,
            ViewModelFactoryComponent activityComponent) {
        // Only the activity component is stored; the application and retained components passed in
        // are not kept.
        this.activityComponent = activityComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
    }

    @Override
    public final ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        return new ViewComponentBuilderImpl();
    }
}
