/*
 * Subscribes the device to a fixed list of news topics whenever Firebase Messaging issues a token,
 * and turns each incoming data message into a notification the user can tap. onMessageReceived
 * reads title, body, link, link_type and topics from the data map and makes sure the notification
 * channel exists. It then wraps an intent to HomeActivity that carries the link fields in a
 * one-shot PendingIntent, and posts the notification only when POST_NOTIFICATIONS is granted. No
 * state is kept between calls, so each message is handled on its own.
 */
package com.dortanix.tgrthaber.firebase

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.dortanix.tgrthaber.R
import com.dortanix.tgrthaber.presentation.HomeActivity
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.messaging
import kotlin.random.Random

class PushNotificationService : FirebaseMessagingService() {
    /**
     * Runs on every token refresh, so the same topic list is subscribed again each time a new
     * token arrives.
     */
    override fun onNewToken(token: String) {
        val subscribedTopics = listOf(
            "all",
            "onemli",
            "politika",
            "ekonomi",
            "magazin",
            "spor",
            "gundem",
            "cozen-kazanir"
        )
        subscribedTopics.forEach { topic ->
            Firebase.messaging.subscribeToTopic(topic)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Only the data payload is read; a missing key gives null, which is passed on unchanged as
        // the title, the text or an intent extra.
        val data = message.data
        val title = data["title"]
        val message = data["body"]
        val link = data["link"]
        val link_type = data["link_type"]
        val topics = data["topics"]

        // Serves as both the notification id and the PendingIntent request code, so each
        // notification gets its own slot and its own PendingIntent unless two random values happen
        // to repeat.
        val notificationId = Random.nextInt()

        val channelId = "TGRT"
        val channelName = "TGRT Haber Kanalı"
        // Channels exist only from API 26, and creating a channel with an id that already exists
        // does not fail, so it is done on every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationChannel.description = channelName
            (baseContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(notificationChannel)
        }

        val notificationIntent = Intent(this.baseContext, HomeActivity::class.java)
            .apply {
                action = "Open_Push"
                putExtra("link", link)
                putExtra("link_type", link_type)
                putExtra("topics", topics)
                putExtra("should_load_page", true)
                // CLEAR_TOP together with SINGLE_TOP hands this intent to an existing HomeActivity
                // instead of stacking a new instance on top of it.
                flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

        // From API 31 a PendingIntent must declare whether it is mutable, so IMMUTABLE is added
        // only there; ONE_SHOT lets the intent be sent once.
        val pendingFlags =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) (PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)
            else PendingIntent.FLAG_ONE_SHOT
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            this.baseContext,
            notificationId,
            notificationIntent,
            pendingFlags
        )

        val defaultNotificationSound =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(
            this.baseContext,
            channelId
        ).apply {
            setContentTitle(title)
            setContentText(message)
            setSmallIcon(R.drawable.ic_quize_time)
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            priority = NotificationCompat.PRIORITY_HIGH
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSound(defaultNotificationSound)
        }

        val notification = builder.build()

        val notificationManagerCompat = NotificationManagerCompat.from(this.baseContext)
        // Without the permission the notification is built but never posted, and nothing is
        // reported.
        if ( ContextCompat.checkSelfPermission(
                this.baseContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED) {
            notificationManagerCompat.notify(notificationId, notification)
        }
    }
}
