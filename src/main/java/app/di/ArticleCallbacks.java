package app.di;

import android.content.Context;

import com.dortanix.tgrthaber.data.local.BookmarkDatabase;
import com.dortanix.tgrthaber.firebase.FirebaseViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import okhttp3.OkHttpClient;

import providers.ValueProvider;

/**
 * The application component's per-id provider: the number picks which singleton get() builds
 * (0 context, 1 API service, 2 bookmark DAO, 3 contest API, 4 Firebase view model). The owner
 * caches each one.
 */
public final class ArticleCallbacks implements ValueProvider {
    private final ApplicationComponent component;
    private final int id;

    public ArticleCallbacks(ApplicationComponent component, int id) {
        this.component = component;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule);
            case 1:
                return AppModule.INSTANCE.provideApiService(httpClient());
            case 2: {
                Context context = (Context) component.contextProvider.get();
                BookmarkDatabase database = AppModule.INSTANCE.provideBookmarkDatabase(context);
                return AppModule.INSTANCE.provideBookmarkDao(database);
            }
            case 3:
                return AppModule.INSTANCE.provideCKApi(httpClient());
            case 4:
                return new FirebaseViewModel();
            default:
                throw new AssertionError(id);
        }
    }

    private static OkHttpClient httpClient() {
        return AppModule.INSTANCE.provideOkHttpClient();
    }
}
