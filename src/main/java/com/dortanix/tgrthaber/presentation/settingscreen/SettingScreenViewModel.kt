/*
 * Loads the settings screen's notification topics and registers the enabled ones through the
 * repository. On creation it fetches topics from the home data, overlays each saved status by
 * matching title, publishes the merged list and writes it back to the bookmark store.
 * checkFirstLaunch reads that published list, so it finds nothing enabled until that load has
 * finished. Load failures become the state's error message and an empty list.
 */
package com.dortanix.tgrthaber.presentation.settingscreen

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortanix.tgrthaber.domain.model.HomeData
import com.dortanix.tgrthaber.domain.model.NotificationItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import data.ContentRepository
import settingscreen.SettingScreenState
import state.SampleItemProvider

@HiltViewModel
class SettingScreenViewModel @Inject constructor(
    val repository: ContentRepository,
    val bookmarkRepository: ContentRepository,
    private val context: Context
) : ViewModel() {
    /**
     * Starts with no items and no error; each update copies the current value, so it keeps the
     * other field.
     */
    private val _state = MutableStateFlow(SettingScreenState(emptyList(), null))
    val state: StateFlow<SettingScreenState> = _state

    private val firstLaunchPrefs: SharedPreferences =
        context.getSharedPreferences("first_launch", Context.MODE_PRIVATE)
    private val appVersionPrefs: SharedPreferences =
        context.getSharedPreferences(SampleItemProvider.APP_VERSION, Context.MODE_PRIVATE)
    val configKey = "YOUR_FCM_CONFIG_KEY"

    /**
     * Runs the load once per instance; it is cancelled with viewModelScope when the ViewModel is
     * cleared.
     */
    init {
        viewModelScope.launch {
            updateNotificationStates()
        }
    }

    /**
     * Gives an empty list when the response fails, has no body or throws, recording the failure
     * message in state.error.
     */
    internal suspend fun loadNotifications(): List<NotificationItem> {
        return try {
            val result = withContext(Dispatchers.IO) {
                repository.getHomeData()
            }
            // Raw HTTP response: success flag and status message
            if (result.isSuccessful) {
                result.body()?.notification_items ?: emptyList()
            } else {
                _state.value = _state.value.copy(error = result.message())
                emptyList()
            }
        } catch (e: Exception) {
            _state.value = _state.value.copy(error = e.message)
            emptyList()
        }
    }

    internal suspend fun loadBookmarks(): List<NotificationItem> {
        return try {
            bookmarkRepository.getNotificationItems()
        } catch (e: Exception) {
            _state.value = _state.value.copy(error = e.message)
            emptyList()
        }
    }
    fun readAppVersion(): String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName

    fun readOsVersion(): String = Build.VERSION.RELEASE

    suspend fun checkFirstLaunch() {
        // getBoolean defaults to false, so this reads false only on the very first run; the flag
        // is then written true and every later run reads true.
        val isFirstLaunch = firstLaunchPrefs.getBoolean("first_launch", false)
        if (!isFirstLaunch) {
            firstLaunchPrefs.edit().putBoolean("first_launch", true).apply()
        }

        // On later launches, only re-register when the stored app version changed
        if (isFirstLaunch) {
            val currentVersion =
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            // With nothing stored, getString gives null, so this is false unless versionName is
            // also null; a new version is saved and execution falls through to re-register.
            val isSameVersion =
                appVersionPrefs.getString(SampleItemProvider.APP_VERSION, null) == currentVersion
            if (!isSameVersion) {
                appVersionPrefs.edit().putString(SampleItemProvider.APP_VERSION, currentVersion).apply()
            }
            if (isSameVersion) {
                return
            }
        }

        // Joins the titles of items whose status is exactly true, each followed by a comma:
        // A(true), B(null), C(true) give "A,C,"; a null or empty list gives an empty string.
        val selectedNotifications = buildString {
            _state.value.notificationItems?.forEach { notification ->
                if (notification.status == true) {
                    append(notification.title.toString())
                    append(",")
                }
            }
        }

        withContext(Dispatchers.IO) {
            repository.saveNotificationPreferences(
                context,
                configKey,
                selectedNotifications,
                readAppVersion(),
                readOsVersion()
            )
        }
    }

    suspend fun updateNotificationStates() {
        val currentItems = withContext(Dispatchers.IO) { loadNotifications() }
        val bookmarks = withContext(Dispatchers.IO) { loadBookmarks() }
        // With duplicate bookmark titles, associateBy keeps the last one.
        val bookmarksByTitle = bookmarks.associateBy { it.title }
        // Only status comes from a matching bookmark; unmatched items keep their loaded status.
        val updatedItems = currentItems.map { item ->
            bookmarksByTitle[item.title]?.let {
                item.copy(status = it.status)
            } ?: item
        }

        _state.value = _state.value.copy(notificationItems = updatedItems)
        // Saved after publishing, so the bookmark store mirrors the list shown on screen.
        withContext(Dispatchers.IO) { bookmarkRepository.saveNotificationItems(updatedItems) }
    }
}
