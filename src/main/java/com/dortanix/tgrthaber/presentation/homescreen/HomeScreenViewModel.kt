package com.dortanix.tgrthaber.presentation.homescreen

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.homescreen.HomeScreenLoadCoroutine
import app.homescreen.HomeScreenState
import app.homescreen.RemoteConfigFetcher
import com.dortanix.tgrthaber.firebase.FirebaseViewModel
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.remoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import data.ContentRepository

/**
 * ViewModel for the home screen, responsible for handling home screen-related logic and state.
 *
 * This ViewModel is responsible for managing the state of the home screen, including the list of items and loading progress.
 * It provides a flow of state that can be observed by the UI.
 *
 * It is also responsible for checking for updates.
 *
 * @param repository The content repository from the data source.
 * @param firebaseViewModel The Firebase ViewModel.
 * @param localRepository The content repository over the bookmark database.
 * @param context The context used to read the package info.
 */

@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    val repository: ContentRepository,
    val localRepository: ContentRepository,
    val firebaseViewModel: FirebaseViewModel,
    @ApplicationContext val context: Context
) :ViewModel() {
    /**
     * The mutable state of the home screen.
     */
    val mutableState: MutableStateFlow<HomeScreenState> =
        MutableStateFlow(
            HomeScreenState(
                loading = false,
                homeData = null,
                error = null,
                dravanex = null,
                notifications = null
            )
        )

    /**
     * The public, immutable state of the home screen.
     */
    val state: MutableStateFlow<HomeScreenState> = mutableState

    /**
     * Both update flags start false and stay so until checkUpdateStatus runs or the setters are
     * called.
     */
    private val needsForceUpdateState = MutableStateFlow(false)
    val needsForceUpdate: StateFlow<Boolean> = needsForceUpdateState

    private val hasOptionalUpdateState = MutableStateFlow(false)
    val hasOptionalUpdate: StateFlow<Boolean> = hasOptionalUpdateState

    val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    init {

        // Load data for the home screen
        viewModelScope.launch(Dispatchers.IO) {
            // Screen data loading starts before the remote config settings are applied and runs
            // alongside the config fetch.
            HomeScreenLoadCoroutine(this@HomeScreenViewModel)
        }

        // A zero minimum interval makes every fetch go to the server instead of reusing cached
        // values.
        val configSettings = FirebaseRemoteConfigSettings
            .Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Fetch remote config values and check for updates
        viewModelScope.launch(Dispatchers.IO) {
            // RemoteConfigFetcher gets this view model; checkUpdateStatus in the companion can
            // write the private flags.
            RemoteConfigFetcher(this@HomeScreenViewModel).fetch()
        }
    }

    /**
     * Checks the update status based on remote config values.
     */
    companion object {
        fun checkUpdateStatus(homeScreenViewModel: HomeScreenViewModel) {
            // A missing or non-numeric value becomes 0, and since currentBuild is never below 0 on
            // success, no update is flagged for that key.
            val latestBuild = homeScreenViewModel.remoteConfig.getString("android_latest_version").toIntOrNull() ?: 0
            val minBuild = homeScreenViewModel.remoteConfig.getString("android_min_version").toIntOrNull() ?: 0
            val currentBuild = homeScreenViewModel.getCurrentBuildNumber()

            // Example: min 120, latest 125, current 118 gives force true and optional true;
            // current 122 gives force false, optional true. Both flags can be true together.
            homeScreenViewModel.needsForceUpdateState.value = currentBuild < minBuild
            homeScreenViewModel.hasOptionalUpdateState.value = currentBuild < latestBuild
        }
    }

    /**
     * Loads the home screen data again, as on start; pull-to-refresh calls it.
     */
    suspend fun loadData() {
        HomeScreenLoadCoroutine(this)
    }

    /**
     * Updates the force update state.
     * @param value The value to set the force update state to.
     */
    fun setNeedsForceUpdate(value: Boolean) {
        needsForceUpdateState.value = value
    }

    /**
     * Updates the optional update state.
     * @param value The value to set the optional update state to.
     */
    fun setHasOptionalUpdate(value: Boolean) {
        hasOptionalUpdateState.value = value
    }

    /**
     * Ends the update prompt the user answered: the forced one's flag or the optional one's.
     * @param forceUpdate Whether the forced update's prompt was answered.
     */
    fun launchUpdateFlow(forceUpdate: Boolean) {
        if (forceUpdate) setNeedsForceUpdate(false) else setHasOptionalUpdate(false)
    }

    /**
     * Retrieves the current build number of the application.
     * @return The current build number, or 0 if it cannot be read.
     */
    private fun getCurrentBuildNumber(): Int {
        // Any failure yields 0, which is below any positive configured build, so both flags turn
        // on when the config holds positive values.
        return try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionCode
        } catch (e: Exception) {
            0
        }
    }
}
