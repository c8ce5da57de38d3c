package com.dortanix.tgrthaber.firebase

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.dortanix.tgrthaber.ScreenDevice.idle
import com.dortanix.tgrthaber.ScreenDevice.texts
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** A push message as the device hands it to the app, and its notification tapped while HomeActivity runs. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushNotificationTest {
    @get:Rule
    val server = StandInServer()

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun aPushMessageOpensItsArticleInTheRunningHome() {
        // HomeActivity is already running when the push comes, so the tapped notification reaches
        // it as a new intent.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.dortanix.tgrthaber.androidx-startup")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        idle(2000)
        // Granted before handleIntent, which is where the notification is posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("title", "Son dakika").putExtra("body", "Hafta sonu yağmur bekleniyor")
            .putExtra("link", "https://www.newsapp.example/gundem/hafta-sonu-yagmur-bekleniyor-102").putExtra("link_type", "widget")
        // FirebaseMessagingService.handleIntent, as the platform's receive broadcast runs it, with
        // the message data as plain extras.
        Robolectric.buildService(PushNotificationService::class.java, push).create().get().handleIntent(push)

        // Exactly one notification must be posted; single() fails otherwise.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The notification's PendingIntent goes to the running home's onNewIntent, as a tap with
        // home on top would.
        home.newIntent(shadowOf(notification.contentIntent).savedIntent)
        idle(3000)
        // a frame drawn, as on the screen: the article's lazy list lays out its items
        val view = home.get().window.decorView
        // The decor view is already laid out by setup(); a zero width or height would make
        // createBitmap throw.
        view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        idle(500)
        val shown = texts(home.get().window.decorView)
        assertTrue(shown.toString(), "Meteoroloji sağanak uyarısı yaptı." in shown)
    }
}
