/*
 * Keeps the text scale in a private shared preferences file and offers four preset font scales.
 * textScale reads and writes one float there, so the choice survives restarts.
 */
package com.dortanix.tgrthaber.presentation.textsizescreen

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import app.model.FontData

@HiltViewModel
class TextSizeViewModel @Inject constructor(
    @ApplicationContext context: Context
) : ViewModel() {

    private val preferences: SharedPreferences = context.getSharedPreferences("text_scale", Context.MODE_PRIVATE)

    val fontConfig: List<FontData> = listOf(
        FontData(
            fontScale = 1.0f
        ),
        FontData(
            fontScale = 1.15f
        ),
        FontData(
            fontScale = 1.25f
        ),
        FontData(
            fontScale = 1.4f
        )
    )

    /**
     * Reads 1f when nothing is stored yet; the setter uses apply, so it returns at once while the
     * write finishes in the background.
     */
    var textScale: Float
        get() {
            return preferences.getFloat("text_scale", 1f)
        }
        set(value) {
            preferences.edit().putFloat("text_scale", value).apply()
        }
}
