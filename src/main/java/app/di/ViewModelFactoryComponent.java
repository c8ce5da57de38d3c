/*
 * Activity-level Hilt component that links the application and retained components to the
 * ViewModel, fragment and view builders. It also reports which ViewModel classes Hilt may create.
 * The same key set and a new ViewModel builder go into the internal factory factory that Hilt uses
 * to build ViewModels for this activity.
 */
package app.di;

import builders.FragmentComponentBuilderImpl;

import collections.ImmutableSets;

import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

public final class ViewModelFactoryComponent extends ActivityComponentBase {

    public final ApplicationComponent applicationContextModule;
    public final ViewModelFactoryComponent generatedComponent;
    public final ActivityRetainedComponent2 activityRetainedComponent;

    public ViewModelFactoryComponent(
            ApplicationComponent applicationContextModule,
            ActivityRetainedComponent2 activityRetainedComponent) {
        // Stored separately so that fragmentComponentBuilder can hand this exact instance to the
        // fragment builder.
        this.generatedComponent = this;
        this.applicationContextModule = applicationContextModule;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(applicationContextModule, activityRetainedComponent);
    }

    @Override
    public Set<String> getViewModelKeys() {
        // A new set is built on every call. Two keys come from generated key providers, and the
        // others are fully qualified ViewModel class names passed as strings, partly as separate
        // arguments and partly in a trailing array. A ViewModel left out of this set is not
        // recognized by the Hilt factory.
        return ImmutableSets.of(
                AutoCozenKazanirViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.dortanix.tgrthaber.presentation.autoplayscreen.AutoPlayViewModel",
                "com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel",
                "com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel",
                CozenKazanirViewModel_HiltModules_KeyModule_ProvideFactory.provide(),
                "com.dortanix.tgrthaber.firebase.FirebaseViewModel",
                new String[] {
                    "com.dortanix.tgrthaber.game.game2048.Game2048ViewModel",
                    "com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel",
                    "com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel",
                    "com.dortanix.tgrthaber.presentation.mainscreen.MainViewModel",
                    "com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel",
                    "com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel",
                    "com.dortanix.tgrthaber.presentation.notificationsscreen.NotificationScreenViewModel",
                    "com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel",
                    "com.dortanix.tgrthaber.presentation.searchScreen.SearchScreenViewModel",
                    "com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel",
                    "com.dortanix.tgrthaber.presentation.dravanex.DravanexScreenViewModel",
                    "com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel",
                    "com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel",
                    "com.dortanix.tgrthaber.game.wordle.WordleViewModel",
                    "com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel"
                });
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls getViewModelKeys again rather than caching it, and pairs the keys with a new
        // ViewModel builder, so each call returns an independent factory.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                getViewModelKeys(),
                new ViewModelComponentBuilderImpl(applicationContextModule, activityRetainedComponent));
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The three component fields are set directly after construction, so the fragment builder
        // depends on them being assigned before it is used.
        FragmentComponentBuilderImpl builder = new FragmentComponentBuilderImpl();
        builder.singletonComponent = applicationContextModule;
        builder.activityRetainedComponent = activityRetainedComponent;
        builder.activityComponent = generatedComponent;
        return builder;
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // The returned builder has no view yet; view(...) must be called before build, because
        // build checks the view first.
        return new ViewComponentBuilderImpl();
    }
}
