package com.dortanix.tgrthaber.cozenkazanir

import android.accounts.Account
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.di.AppModule
import com.dortanix.tgrthaber.cozenkazanir.repository.CKRepository
import com.dortanix.tgrthaber.cozenkazanir.view.item.GoogleLoginButton
import com.dortanix.tgrthaber.cozenkazanir.viewModel.CozenKazanirViewModel
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.Status
import data.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoogleSignInTest {
    @get:Rule
    val server = StandInServer()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun googleAccountSignsInThroughTheServer() {
        // A bare ComponentActivity hosts only the button; the sign-in result is handed to it
        // below.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The version tag Gradle's manifest merger brings in from play-services-basement.
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt("com.google.android.gms.version", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) }
        val vm = CozenKazanirViewModel(CKRepository(AppModule.provideCKApi(AppModule.provideOkHttpClient())), activity.application)
        activity.setContent { GoogleLoginButton(vm) }

        // The first tap shows a consent dialog; agreeing starts Google's sign-in activity for a
        // result.
        compose.onNodeWithText("Google ile giriş yap").performClick()
        compose.onNodeWithText("Okudum Onaylıyorum").performClick()
        compose.waitForIdle()

        // The device's part: Google's sign-in activity answers with an account.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The extras GoogleSignIn reads from the result: the account and a success status.
        val account = GoogleSignInAccount.fromAccount(Account("oyuncu@example.com", "com.google"))
        val result = Intent()
            .putExtra("googleSignInAccount", account)
            .putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        // Answered against the request's own intent, so the activity-result registry matches it to
        // the launcher.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)

        // The server call is asynchronous; without a guid in 10 s, waitUntil throws and the test
        // fails.
        compose.waitUntil(timeoutMillis = 10_000) { vm.guid.value != null }
        assertEquals("oyuncu@example.com", vm.currentUser.value!!.email)
        assertEquals("google", vm.currentUser.value!!.login_platform)
    }
}
