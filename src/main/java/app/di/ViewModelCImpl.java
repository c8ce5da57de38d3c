/*
 * Hilt view-model component that publishes, keyed by fully qualified class name, the providers
 * Hilt's view-model factory uses to create view models. The constructor makes twenty
 * SwitchingProvider instances with ids 0 to 19, each bound to this component and to the
 * application component. getHiltViewModelMap adds the application component's FirebaseViewModel
 * provider and returns all 21 entries. The two static helpers build the ContentRepository objects
 * that SwitchingProvider passes into view-model constructors. No assisted view-model factories are
 * registered.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import api.ApiService;
import app.bookmark.db.BookmarkDao;
import collections.CollectionChecks;
import collections.MapBuilder;
import collections.ReadOnlyMap;
import data.ContentRepository;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelCImpl extends ViewModelComponentBase {
  /**
   * Application component shared with every SwitchingProvider; its providers supply every
   * dependency the view models receive.
   */
  public final ApplicationComponent singletonC;

  /**
   * Each provider field below wraps one SwitchingProvider whose id decides which view model it
   * builds, so the field name and id must agree with the switch in SwitchingProvider.get().
   */
  public final SwitchingProvider autoCozenKazanirViewModelProvider;

  public final SwitchingProvider autoPlayViewModelProvider;

  public final SwitchingProvider bookmarkScreenViewModelProvider;

  public final SwitchingProvider categoryScreenViewModelProvider;

  public final SwitchingProvider cozenKazanirViewModelProvider;

  public final SwitchingProvider game2048ViewModelProvider;

  public final SwitchingProvider homeScreenViewModelProvider;

  public final SwitchingProvider liveScreenViewModelProvider;

  public final SwitchingProvider mainViewModelProvider;

  public final SwitchingProvider memoryGameViewModelProvider;

  public final SwitchingProvider newsScreenViewModelProvider;

  public final SwitchingProvider notificationScreenViewModelProvider;

  public final SwitchingProvider brineVikViewModelProvider;

  public final SwitchingProvider searchScreenViewModelProvider;

  public final SwitchingProvider settingScreenViewModelProvider;

  public final SwitchingProvider dravanexScreenViewModelProvider;

  public final SwitchingProvider textSizeViewModelProvider;

  public final SwitchingProvider ticTacToeViewModelProvider;

  public final SwitchingProvider wordleViewModelProvider;

  public final SwitchingProvider norsaTecViewModelProvider;

  public ViewModelCImpl(ApplicationComponent singletonC,
      ActivityRetainedComponent2 activityRetainedComponent) {
    this.singletonC = singletonC;
    // this is passed out before the later fields are set, but SwitchingProvider's constructor only
    // stores the reference, so nothing is read yet.
    this.autoCozenKazanirViewModelProvider = new SwitchingProvider(singletonC, this, 0);
    this.autoPlayViewModelProvider = new SwitchingProvider(singletonC, this, 1);
    this.bookmarkScreenViewModelProvider = new SwitchingProvider(singletonC, this, 2);
    this.categoryScreenViewModelProvider = new SwitchingProvider(singletonC, this, 3);
    this.cozenKazanirViewModelProvider = new SwitchingProvider(singletonC, this, 4);
    this.game2048ViewModelProvider = new SwitchingProvider(singletonC, this, 5);
    this.homeScreenViewModelProvider = new SwitchingProvider(singletonC, this, 6);
    this.liveScreenViewModelProvider = new SwitchingProvider(singletonC, this, 7);
    this.mainViewModelProvider = new SwitchingProvider(singletonC, this, 8);
    this.memoryGameViewModelProvider = new SwitchingProvider(singletonC, this, 9);
    this.newsScreenViewModelProvider = new SwitchingProvider(singletonC, this, 10);
    this.notificationScreenViewModelProvider = new SwitchingProvider(singletonC, this, 11);
    this.brineVikViewModelProvider = new SwitchingProvider(singletonC, this, 12);
    this.searchScreenViewModelProvider = new SwitchingProvider(singletonC, this, 13);
    this.settingScreenViewModelProvider = new SwitchingProvider(singletonC, this, 14);
    this.dravanexScreenViewModelProvider = new SwitchingProvider(singletonC, this, 15);
    this.textSizeViewModelProvider = new SwitchingProvider(singletonC, this, 16);
    this.ticTacToeViewModelProvider = new SwitchingProvider(singletonC, this, 17);
    this.wordleViewModelProvider = new SwitchingProvider(singletonC, this, 18);
    this.norsaTecViewModelProvider = new SwitchingProvider(singletonC, this, 19);
  }

  /**
   * Builds a new ContentRepository on the application's bookmark DAO on every call. It is static
   * and takes the component explicitly because SwitchingProvider calls it from outside.
   */
  public static ContentRepository createLocalDataSource(ViewModelCImpl viewModelC) {
    return new ContentRepository((BookmarkDao) viewModelC.singletonC.bookmarkDaoProvider.get());
  }

  /**
   * Builds a new ContentRepository on the application's API service, so view models that also call
   * createLocalDataSource get two separate repository objects.
   */
  public static ContentRepository createRemoteDataSource(ViewModelCImpl viewModelC) {
    return new ContentRepository((ApiService) viewModelC.singletonC.apiServiceProvider.get());
  }

  /**
   * Hilt's view-model factory looks up these entries by the requested class's fully qualified
   * name, so each key must match its class exactly; a misspelled key leaves that class without an
   * entry.
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
    // Maps each view model class name to the provider that creates it.
    CollectionChecks.checkNonNegative(21, "expectedSize");
    // 21 is the expected size, made of twenty SwitchingProviders plus the FirebaseViewModel
    // provider, and it is kept equal to the number of put calls below.
    MapBuilder<String, Provider<ViewModel>> builder = new MapBuilder<>(21);
    // The raw Provider cast lets a Provider<Object> go into a map typed Provider<ViewModel>.
    // Because the unchecked warning is suppressed, a provider that returns a non-ViewModel would
    // only fail where the value is used.
    builder.put("com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel", ((Provider) autoCozenKazanirViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.autoplayscreen.AutoPlayViewModel", ((Provider) autoPlayViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel", ((Provider) bookmarkScreenViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel", ((Provider) categoryScreenViewModelProvider));
    builder.put("com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel", ((Provider) cozenKazanirViewModelProvider));
    // FirebaseViewModel has no SwitchingProvider id; its entry reuses the application component's
    // firebaseProvider, the same one that supplies FirebaseViewModel arguments in
    // SwitchingProvider.
    builder.put("com.dortanix.tgrthaber.firebase.FirebaseViewModel", ((Provider) singletonC.firebaseProvider));
    builder.put("com.dortanix.tgrthaber.game.game2048.Game2048ViewModel", ((Provider) game2048ViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel", ((Provider) homeScreenViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel", ((Provider) liveScreenViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.mainscreen.MainViewModel", ((Provider) mainViewModelProvider));
    builder.put("com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel", ((Provider) memoryGameViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel", ((Provider) newsScreenViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.notificationsscreen.NotificationScreenViewModel", ((Provider) notificationScreenViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel", ((Provider) brineVikViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.searchScreen.SearchScreenViewModel", ((Provider) searchScreenViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel", ((Provider) settingScreenViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.dravanex.DravanexScreenViewModel", ((Provider) dravanexScreenViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel", ((Provider) textSizeViewModelProvider));
    builder.put("com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel", ((Provider) ticTacToeViewModelProvider));
    builder.put("com.dortanix.tgrthaber.game.wordle.WordleViewModel", ((Provider) wordleViewModelProvider));
    builder.put("com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel", ((Provider) norsaTecViewModelProvider));
    return builder.build();
  }

  @Override
  @SuppressWarnings("unchecked")
  public Map<String, Object> getHiltViewModelAssistedMap() {
    // With no assisted factories registered, this returns the shared empty map, and the raw
    // constant needs the unchecked suppression to fit the generic return type.
    return ReadOnlyMap.EMPTY;
  }
}
