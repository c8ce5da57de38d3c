package com.dortanix.tgrthaber.presentation.autoplayscreen

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * ViewModel for the autoplay functionality.
 *
 * This ViewModel handles the autoplay settings for the application.
 * It provides functions to set and get the autoplay mode.
 *
 * @param context The context used to open the preferences.
 */
@HiltViewModel
class AutoPlayViewModel(
    context: Context
) : ViewModel() {
    /**
     * The SharedPreferences instance for the 'autoplay' preferences file.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("autoplay", Context.MODE_PRIVATE)

    /**
     * Retrieves the current autoplay mode.
     *
     * @return The autoplay mode. Defaults to "off" if no mode has been set.
     */
    fun getAutoPlayMode(): String {
        // getString is typed nullable for Kotlin, so the elvis keeps the return non-null; a
        // missing key already yields "off" through the default argument.
        return preferences.getString("autoplay", "off") ?: "off"
    }

    /**
     * Sets the autoplay mode.
     *
     * @param mode The mode to set.
     */
    fun setAutoPlayMode(mode: String) {
        // apply() writes to disk in the background, but the new value is readable at once through
        // getString. The same "autoplay" file is opened by LiveScreenViewModel.
        preferences.edit().putString("autoplay", mode).apply()
    }
}
