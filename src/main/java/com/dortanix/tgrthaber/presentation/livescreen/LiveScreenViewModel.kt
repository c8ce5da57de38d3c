package com.dortanix.tgrthaber.presentation.livescreen

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.livescreen.LiveScreenState
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import data.ContentRepository
import app.livescreen.LoadLiveStreamEffect
import com.dortanix.tgrthaber.presentation.HomeActivity

/**
 * ViewModel for the live screen, responsible for handling live-related logic and state.
 *
 * This ViewModel is responsible for managing the state of the live screen and loading progress.
 * It provides a flow of state that can be observed by the UI.
 *
 * @param repository The content repository from the data source.
 * @param firebaseViewModel The Firebase ViewModel.
 * @param context The context used to open the preferences.
 */
@HiltViewModel
class LiveScreenViewModel @Inject constructor(
    internal val repository: ContentRepository,
    internal val firebaseViewModel: FirebaseViewModel,
    @ApplicationContext context: Context
) :ViewModel() {
    /**
     * The mutable state of the live screen.
     */
    val mutableState: MutableStateFlow<LiveScreenState> =
        MutableStateFlow(
            LiveScreenState(
                loading = false,
                detailData = null,
                error = null
            )
        )

    /**
     * The public state of the live screen.
     */
    var state: StateFlow<LiveScreenState> = mutableState

    /**
     * Compose state that tracks which orientation toggleOrientation last requested; the
     * fullscreen icon reads it.
     */
    val isFullscreen = mutableStateOf(false)

    private val isAutoplayState = MutableStateFlow(false)

    val isAutoplay: StateFlow<Boolean> = isAutoplayState

    /**
     * The SharedPreferences instance for the 'autoplay' preferences file.
     */
    internal val preferences: SharedPreferences = context.getSharedPreferences("autoplay", Context.MODE_PRIVATE)

    /**
     * Sets the fullscreen state of the full screen video player.
     * @param status The new fullscreen state.
     */
    private fun setFullscreen(status: Boolean) {
        isFullscreen.value = status
    }

    /**
     * Sets the autoplay state.
     * @param status The new autoplay state.
     */
    private fun setIsAutoplay(status: Boolean) {
        isAutoplayState.value = status
    }

    /**
     * Loads the live page for seo: the stream, the programme and the autoplay setting.
     */
    suspend fun loadLiveStream(seo: String) = LoadLiveStreamEffect(this, seo)

    /**
     * Toggles the orientation from landscape to portrait and back.
     * @param context The context of the current activity.
     */
    fun toggleOrientation(context: Context) {
        // Precondition: context must be a HomeActivity, otherwise the cast throws
        // ClassCastException.
        val activity: Activity = context as HomeActivity
        // The state is read before it flips: fullscreen returns to portrait, otherwise the sensor
        // chooses either landscape direction.
        if (isFullscreen.value) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        // Flipped after the request so the next call takes the other branch.
        setFullscreen(!isFullscreen.value)

    }

    /**
     * Sets the autoplay state of the given view model.
     * @param autoplay The state of autoplay.
     */
    companion object {
        /**
         * Lets callers outside the class reach the private setter without exposing isAutoplayState
         * itself.
         */
        fun applyAutoplay(liveScreenViewModel: LiveScreenViewModel, autoplay:Boolean){
            liveScreenViewModel.setIsAutoplay(autoplay)
        }
    }
}
