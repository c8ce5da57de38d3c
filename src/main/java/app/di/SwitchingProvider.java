/*
 * Builds one of twenty view models, picked by the integer id fixed at construction, so that one
 * Provider class can back every entry of ViewModelCImpl's view-model map. ViewModelCImpl creates
 * one instance for each id from 0 to 19 and passes itself in. get() calls back into its static
 * helpers to make ContentRepository objects from the application component's API service or
 * bookmark DAO. Context, the network API and FirebaseViewModel come from the application
 * component's providers. Each get() call constructs a fresh view model along with any repositories
 * that view model needs.
 */
package app.di;

import android.content.Context;

import com.dortanix.tgrthaber.cozenkazanir.repository.CKApi;
import com.dortanix.tgrthaber.cozenkazanir.repository.CKRepository;
import com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel;
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel;
import com.dortanix.tgrthaber.firebase.FirebaseViewModel;
import com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel;
import com.dortanix.tgrthaber.game.game2048.Game2048ViewModel;
import com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel;
import com.dortanix.tgrthaber.game.wordle.WordleViewModel;
import com.dortanix.tgrthaber.presentation.autoplayscreen.AutoPlayViewModel;
import com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel;
import com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel;
import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel;
import com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel;
import com.dortanix.tgrthaber.presentation.mainscreen.MainViewModel;
import com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel;
import com.dortanix.tgrthaber.presentation.notificationsscreen.NotificationScreenViewModel;
import com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel;
import com.dortanix.tgrthaber.presentation.searchScreen.SearchScreenViewModel;
import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel;
import com.dortanix.tgrthaber.presentation.dravanex.DravanexScreenViewModel;
import com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel;
import com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel;

import data.ContentRepository;
import javax.inject.Provider;

public final class SwitchingProvider implements Provider<Object> {
  /**
   * Application component whose context, Firebase and network providers feed the constructors
   * below; ViewModelCImpl passes in the same object it stores as its own singletonC.
   */
  public final ApplicationComponent singletonC;

  /**
   * Owning view-model component; get() hands it to the static repository helpers and, in cases 0
   * and 4, reads the network provider through it.
   */
  public final ViewModelCImpl viewModelC;

  /**
   * Selects the switch case; it must be 0 to 19, matching the order in which ViewModelCImpl's
   * constructor numbers its provider fields.
   */
  public final int id;

  public SwitchingProvider(ApplicationComponent singletonC, ViewModelCImpl viewModelC, int id) {
    this.singletonC = singletonC;
    this.viewModelC = viewModelC;
    this.id = id;
  }

  @Override
  public Object get() {
    // Every case builds a new object, so two get() calls with the same id return two distinct view
    // models.
    switch (id) {
      case 0: { // com.dortanix.tgrthaber.cozenkazanir.viewModel.AutoCozenKazanirViewModel 
        // The network provider's value is cast to CKApi, and any other type throws
        // ClassCastException here. When ViewModelCImpl built this provider, viewModelC.singletonC
        // is the same application component as singletonC.
        CKApi apiService = (CKApi) viewModelC.singletonC.networkProvider.get();
        return new AutoCozenKazanirViewModel(new CKRepository(apiService), (Context) singletonC.contextProvider.get());
      }

      case 1: // com.dortanix.tgrthaber.presentation.autoplayscreen.AutoPlayViewModel 
        return new AutoPlayViewModel((Context) singletonC.contextProvider.get());

      case 2: // com.dortanix.tgrthaber.presentation.bookmarkscreen.BookmarkScreenViewModel 
        // This case needs only the bookmark-backed repository; it asks for no API or Firebase
        // dependency.
        return new BookmarkScreenViewModel(ViewModelCImpl.createLocalDataSource(viewModelC));

      case 3: // com.dortanix.tgrthaber.presentation.categoryscreen.CategoryScreenViewModel 
        return new CategoryScreenViewModel(ViewModelCImpl.createRemoteDataSource(viewModelC), (FirebaseViewModel) singletonC.firebaseProvider.get());

      case 4: { // com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel 
        // Same dependencies as case 0 but with its own new CKRepository, so the two view models
        // never share a repository instance.
        CKApi apiService = (CKApi) viewModelC.singletonC.networkProvider.get();
        return new CozenKazanirViewModel(new CKRepository(apiService), (Context) singletonC.contextProvider.get());
      }

      case 5: // com.dortanix.tgrthaber.game.game2048.Game2048ViewModel 
        // Cases 5, 9 and 17 take no dependencies and touch neither component.
        return new Game2048ViewModel();

      case 6: // com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel 
        // The remote and local helpers each build a separate ContentRepository, one on the API
        // service and one on the bookmark DAO. The argument order must match the constructor:
        // remote, local, Firebase, context.
        return new HomeScreenViewModel(ViewModelCImpl.createRemoteDataSource(viewModelC), ViewModelCImpl.createLocalDataSource(viewModelC), (FirebaseViewModel) singletonC.firebaseProvider.get(), (Context) singletonC.contextProvider.get());

      case 7: // com.dortanix.tgrthaber.presentation.livescreen.LiveScreenViewModel 
        return new LiveScreenViewModel(ViewModelCImpl.createRemoteDataSource(viewModelC), (FirebaseViewModel) singletonC.firebaseProvider.get(), (Context) singletonC.contextProvider.get());

      case 8: // com.dortanix.tgrthaber.presentation.mainscreen.MainViewModel 
        return new MainViewModel(ViewModelCImpl.createRemoteDataSource(viewModelC), ViewModelCImpl.createLocalDataSource(viewModelC));

      case 9: // com.dortanix.tgrthaber.game.emojigame.MemoryGameViewModel 
        return new MemoryGameViewModel();

      case 10: // com.dortanix.tgrthaber.presentation.newsscreen.NewsScreenViewModel 
        return new NewsScreenViewModel(ViewModelCImpl.createRemoteDataSource(viewModelC), ViewModelCImpl.createLocalDataSource(viewModelC), (FirebaseViewModel) singletonC.firebaseProvider.get(), (Context) singletonC.contextProvider.get());

      case 11: // com.dortanix.tgrthaber.presentation.notificationsscreen.NotificationScreenViewModel 
        return new NotificationScreenViewModel(ViewModelCImpl.createRemoteDataSource(viewModelC), (FirebaseViewModel) singletonC.firebaseProvider.get());

      case 12: { // com.dortanix.tgrthaber.presentation.brinevik.BrineVikViewModel 
        // The repository is built first but passed second, because this constructor takes the
        // context before the data source.
        ContentRepository remoteDataSource = ViewModelCImpl.createRemoteDataSource(viewModelC);
        return new BrineVikViewModel((Context) singletonC.contextProvider.get(), remoteDataSource);
      }

      case 13: // com.dortanix.tgrthaber.presentation.searchScreen.SearchScreenViewModel 
        return new SearchScreenViewModel(ViewModelCImpl.createRemoteDataSource(viewModelC), (FirebaseViewModel) singletonC.firebaseProvider.get());

      case 14: // com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel 
        return new SettingScreenViewModel(ViewModelCImpl.createRemoteDataSource(viewModelC), ViewModelCImpl.createLocalDataSource(viewModelC), (Context) singletonC.contextProvider.get());

      case 15: // com.dortanix.tgrthaber.presentation.dravanex.DravanexScreenViewModel 
        return new DravanexScreenViewModel(ViewModelCImpl.createRemoteDataSource(viewModelC), (FirebaseViewModel) singletonC.firebaseProvider.get());

      case 16: // com.dortanix.tgrthaber.presentation.textsizescreen.TextSizeViewModel 
        return new TextSizeViewModel((Context) singletonC.contextProvider.get());

      case 17: // com.dortanix.tgrthaber.game.tictactoe.TicTacToeViewModel 
        return new TicTacToeViewModel();

      case 18: // com.dortanix.tgrthaber.game.wordle.WordleViewModel 
        return new WordleViewModel((Context) singletonC.contextProvider.get());

      case 19: // com.dortanix.tgrthaber.presentation.norsatec.NorsaTecViewModel 
        return new NorsaTecViewModel(ViewModelCImpl.createRemoteDataSource(viewModelC), (FirebaseViewModel) singletonC.firebaseProvider.get());

      // An id outside 0 to 19 fails here with the id as the error detail, instead of returning
      // null.
      default: throw new AssertionError(id);
    }
  }
}
