package util

import android.content.Context
import android.provider.Settings

/** The device's Android id, or null where the system gives none. */
fun getDeviceId(context: Context): String? =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
