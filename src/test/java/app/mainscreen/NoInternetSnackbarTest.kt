package app.mainscreen

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.dortanix.tgrthaber.presentation.HomeActivity
import data.StandInServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.dortanix.tgrthaber.ScreenDevice.idle
import com.dortanix.tgrthaber.ScreenDevice.texts
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** The main screen's "no internet" snackbar as the device loses and regains its connection. */
@RunWith(RobolectricTestRunner::class)
class NoInternetSnackbarTest {
    @get:Rule
    val server = StandInServer()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theSnackbarShowsWhileTheConnectionIsLost() {
        // Starts the androidx startup provider before the activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dortanix.tgrthaber.androidx-startup")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Lets the activity's startup work run before the connection changes.
        idle(2000)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow's active network; its handle goes to the callbacks below, and !! fails the
        // test if there is none.
        val network = manager.activeNetwork!!
        // Changes both the network info and every registered callback, then idles 1 s so the
        // snackbar can show or leave.
        fun connect(on: Boolean) {
            shadowOf(manager).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(
                    if (on) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, on, if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
                )
            )
            shadowOf(manager).networkCallbacks.forEach { if (on) it.onAvailable(network) else it.onLost(network) }
            idle(1000)
        }
        val message = "İnternet bağlantınızı kontrol ediniz"
        connect(false)
        assertTrue(message in texts(home.window.decorView))
        connect(true)
        // Reconnecting removes the message from the view tree.
        assertFalse(message in texts(home.window.decorView))
    }
}
