package screens

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.provider.Settings.Secure
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.common.ui.Permissions
import app.di.AppModule
import com.dortanix.tgrthaber.presentation.navgraph.Autoplay
import com.dortanix.tgrthaber.presentation.navgraph.Bookmark
import com.dortanix.tgrthaber.presentation.navgraph.Settings
import com.dortanix.tgrthaber.presentation.navgraph.TextSizeScale
import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import com.google.firebase.FirebaseApp
import data.ContentRepository
import data.StandInServer
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settingscreen.SettingScreen

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingScreenTest {
    private val compose = screenHost()

    @get:Rule
    val rules = withActivity(RuleChain.outerRule(StandInServer()).around(compose))

    @Test
    fun switchingATopicIsSavedLocallyAndWithTheServerAndLinksOpen() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Without it the view model's use of Firebase fails here.
        FirebaseApp.initializeApp(context) // what the manifest's FirebaseInitProvider does on a device
        // Fixed device id, the one the registration query below looks up.
        Secure.putString(context.contentResolver, Secure.ANDROID_ID, "device-8")
        val local = ContentRepository(AppModule.provideBookmarkDao(AppModule.provideBookmarkDatabase(context)))
        // Remote and local repositories both: a topic change is saved in each.
        val viewModel = SettingScreenViewModel(
            ContentRepository(AppModule.provideApiService(AppModule.provideOkHttpClient())), local, context
        )
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = Settings) {
                composable<Settings> { SettingScreen(navController, viewModel) }
                composable<Bookmark> { }
                composable<Autoplay> { }
                composable<TextSizeScale> { }
            }
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Spor").fetchSemanticsNodes().isNotEmpty() }
        Thread.sleep(1_000) // the screen's own load of the topics settles
        compose.waitForIdle()
        // Son Dakika and Ekonomi are on, Spor (the third switch) is off: turn it on, then leave.
        compose.onAllNodes(isToggleable() and hasClickAction())[2].performClick()
        // Leaving the screen here; the saves are awaited afterwards, not at this point.
        compose.onNodeWithText("Kaydedilen haberler").performClick()
        compose.waitForIdle()
        // A typed destination's route is its class's qualified name.
        assertEquals(Bookmark::class.qualifiedName, navController.currentDestination?.route)

        // Polled because the local save finishes after navigation.
        compose.waitUntil(10_000) { runBlocking { local.getNotificationItems() }.first { it.title == "Spor" }.status == true }
        val server = System.getProperty("tgrthaber.server")
        compose.waitUntil(10_000) {
            // The server lists the device's topics joined with commas, each followed by one; a
            // failed request counts as not yet.
            runCatching { URL("$server/api/MobileNotification/register?deviceId=device-8").readText() }
                .getOrDefault("").contains("Son Dakika,Ekonomi,Spor,")
        }

        // Back to settings on the UI thread before the next link is clicked.
        compose.runOnUiThread { navController.popBackStack() }
        compose.onNodeWithText("Metin boyutu").performClick()
        compose.waitForIdle()
        assertEquals(TextSizeScale::class.qualifiedName, navController.currentDestination?.route)
    }

    @Test
    fun refusedNotificationPermissionShowsTheRationale() {
        // Permissions alone, so the only request comes from its composition.
        compose.setContent { Permissions() }
        compose.waitForIdle()
        // Robolectric records the requested permissions instead of showing a dialog.
        val request = shadowOf(compose.activity).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
        // Delivers a denial as the system would.
        compose.activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED)
        )
        // substring, since only the start of the rationale is matched.
        compose.onNodeWithText("Bildirim göndermek için izninize", substring = true).assertExists()
        compose.onNodeWithText("Ayarlar").performClick()
        // Ayarlar opens the app's details page in the system settings.
        assertEquals(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            shadowOf(compose.activity).nextStartedActivity.action
        )
    }
}
