/*
 * Implements a Compose dispose callback whose behavior is chosen by the integer kind, with target
 * and item cast to the types that kind expects. Kind 0 works in a background coroutine: it reloads
 * notifications on the view model, joins their topic names, and sends them to the token
 * registration endpoint along with the messaging token and device id. Every other kind removes the
 * object held in item from a collection on the target: a listener, a child tracker or an
 * animation.
 */
package settingscreen

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.util.Log
import animation.Animation
import animation.AnimationDataHolder
import animation.Listener
import animation.ListenerRegistry
import animation.TransitionTracker
import com.dortanix.tgrthaber.domain.model.UserInfo
import com.dortanix.tgrthaber.presentation.settingscreen.SettingScreenViewModel
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

// One dispose action per kind; target and item are interpreted according to kind.
class CleanupEffect(
    val target: Any?,
    val item: Any?,
    val kind: Int
) : DisposableEffectResult {
    /**
     * The casts below are unchecked, so a kind paired with the wrong target or item types throws
     * ClassCastException when the effect is disposed.
     */
    override fun dispose() {
        when (kind) {
            0 -> {
                val viewModel = target as SettingScreenViewModel
                val context = item as Context
                // The coroutine runs in a new scope that is not tied to the composition, so it
                // keeps running after the effect is disposed.
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.IO) {
                        viewModel.loadNotifications()
                    }
                    // The state is read only after loadNotifications has returned. A null list
                    // gives an empty topic string.
                    val currentNotifications = viewModel.state.value.notificationItems
                    // For example, items whose topic names are a and b produce the string "a,b".
                    val registeredTopics =
                        currentNotifications?.joinToString(",") { TopicNameSelector(it) }.orEmpty()
                    withContext(Dispatchers.IO) {
                        try {
                            // await suspends until the token task completes. If the task fails, it
                            // throws into the catch below and no registration is sent.
                            val token = FirebaseMessaging.getInstance().token.await()
                            val androidId = Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                            val userInfo = UserInfo(
                                viewModel.configKey,
                                token,
                                "android",
                                registeredTopics,
                                androidId,
                                viewModel.readOsVersion(),
                                viewModel.readAppVersion(),
                                viewModel.readAppVersion()
                            )
                            // Any exception from the token, the id lookup or this network call is
                            // caught and logged under the FCM tag. Nothing is retried.
                            viewModel.repository.apiService.registerFcmToken(userInfo)
                        } catch (e: Exception) {
                            Log.e("FCM", "Token alınırken hata oluştu: ${e.localizedMessage}")
                        }
                    }
                }
            }
            // Kind 1 removes the listener in item from the registry's listener collection.
            1 -> {
                val registry = target as ListenerRegistry
                val listener = item as Listener
                registry.listeners.remove(listener)
            }
            // Kind 2 removes the child tracker in item from the target tracker's transitions.
            2 -> {
                val tracker = target as TransitionTracker
                val child = item as TransitionTracker
                tracker.transitions.remove(child)
            }
            3 -> {
                val tracker = target as TransitionTracker
                val holder = item as AnimationDataHolder
                // If the holder has no data or no animation, nothing is removed.
                val animation = holder.data?.animation
                if (animation != null) {
                    tracker.animations.remove(animation)
                }
            }
            else -> {
                // Any kind other than 0 through 3 lands here and must supply an Animation as item.
                val tracker = target as TransitionTracker
                val animation = item as Animation
                tracker.animations.remove(animation)
            }
        }
    }
}
