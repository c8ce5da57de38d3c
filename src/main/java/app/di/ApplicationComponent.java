/*
 * Root Hilt singleton component for the application. It wraps six ArticleCallbacks providers, each
 * built with a numeric index, in CachedProviders.cache and keeps them as fields. It also creates
 * the builders for the activity-retained and service components. The retained builder receives
 * this component, and the service builder receives nothing.
 */
package app.di;

import collections.FixedSets;
import collections.ImmutableSets;

import app.core.ServiceComponentBuilderImpl;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

import providers.ValueProvider;

import scoping.CachedProviders;

public final class ApplicationComponent extends SingletonComponentBase {

    public final ApplicationContextModule applicationContextModule;
    public final ApplicationComponent generatedComponent;
    public final ValueProvider contextProvider;
    public final ValueProvider apiServiceProvider;
    public final ValueProvider networkProvider;
    public final ValueProvider bookmarkDaoProvider;
    public final ValueProvider firebaseProvider;
    public final ValueProvider adsProvider;

    public ApplicationComponent(ApplicationContextModule applicationContextModule) {
        this.generatedComponent = this;
        this.applicationContextModule = applicationContextModule;
        // The index passed to ArticleCallbacks, not the field name or order, selects what each
        // provider yields; networkProvider uses 3 and bookmarkDaoProvider uses 2, so field order
        // and index order differ.
        this.contextProvider = CachedProviders.cache(new ArticleCallbacks(this, 0));
        this.apiServiceProvider = CachedProviders.cache(new ArticleCallbacks(this, 1));
        this.networkProvider = CachedProviders.cache(new ArticleCallbacks(this, 3));
        this.bookmarkDaoProvider = CachedProviders.cache(new ArticleCallbacks(this, 2));
        this.firebaseProvider = CachedProviders.cache(new ArticleCallbacks(this, 4));
        this.adsProvider = CachedProviders.cache(new ArticleCallbacks(this, 5));
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // The builder gets this component so that the retained components it creates can reach the
        // singleton providers.
        return new ActivityRetainedComponentBuilderImpl(generatedComponent);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl();
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        int i = ImmutableSets.defaultSize;
        // Every call returns the same shared FixedSets.DEFAULT_SET instance.
        return FixedSets.DEFAULT_SET;
    }
}
