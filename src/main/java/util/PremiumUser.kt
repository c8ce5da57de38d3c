package util

import android.content.Context

/**
 * Whether the user has the ad-free (premium) membership, as stored in the app's preferences; no
 * part of the app grants it yet, so everyone sees the banners.
 */
fun Context.isPremiumUser(): Boolean =
    getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("isPremiumUser", false)
