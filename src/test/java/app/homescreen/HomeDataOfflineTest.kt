package app.homescreen

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.di.AppModule
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.dortanix.tgrthaber.presentation.homescreen.HomeScreenViewModel
import data.ContentRepository
import data.StandInServer
import java.net.UnknownHostException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home data the app keeps in its database: saved from the server's answer, read back offline. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeDataOfflineTest {
    @get:Rule
    val server = StandInServer()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val local = ContentRepository(AppModule.provideBookmarkDao(AppModule.provideBookmarkDatabase(context)))

    /**
     * Polls every 50 ms for up to 10 s and returns without failing on timeout; the assertions
     * after it catch a condition that never held.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(50)
    }

    @Test
    fun offlineTheHomeShowsTheSavedHomeData() {
        val online = HomeScreenViewModel(
            ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())), local, FirebaseViewModel(), context
        )
        waitFor { online.state.value.homeData != null }
        val saved = online.state.value.homeData
        assertNotNull(saved)
        // The save may finish after the state is set, so the offline model must not start before
        // the row exists.
        waitFor { runBlocking { local.bookmarkDao.getHomeData() } != null } // saved beside the state update

        // the device has no connection: every request fails
        val noConnection = OkHttpClient.Builder().addInterceptor { throw UnknownHostException("no connection") }.build()
        // Shares local with the online model, so only the database can supply the home data.
        val offline = HomeScreenViewModel(ContentRepository(AppModule.provideApiService(noConnection)), local, FirebaseViewModel(), context)
        waitFor { !offline.state.value.loading && offline.state.value.homeData != null }
        // Equal to what the online model got: the stored copy reads back unchanged.
        assertEquals(saved, offline.state.value.homeData)
    }
}
