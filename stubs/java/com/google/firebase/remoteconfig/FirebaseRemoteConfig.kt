// Stand-in of Firebase Remote Config (not served by the registry): the remote settings service is
// not rebuilt. Values come from a properties file on this machine, named by the system property
// tgrthaber.remote.config or the environment variable TGRTHABER_REMOTE_CONFIG; without it every
// key reads as "", as an unset parameter does.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var active = Properties()

    /**
     * Ignores the settings, so every fetchAndActivate rereads the file with no minimum interval.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    /** Reads the settings file again and makes its values the active ones. */
    fun fetchAndActivate(): Task<Boolean> {
        val path = System.getProperty("tgrthaber.remote.config") ?: System.getenv("TGRTHABER_REMOTE_CONFIG")
        val fetched = Properties()
        if (path != null && File(path).isFile) File(path).reader().use { fetched.load(it) }
        val changed = fetched != active
        active = fetched
        return Tasks.forResult(changed)
    }

    fun getString(key: String): String = active.getProperty(key, "")

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
