package com.dortanix.tgrthaber.firebase

import androidx.lifecycle.ViewModel
import b5.g_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class FirebaseViewModel @Inject constructor() : ViewModel() {

    /**
     * g_2 is used as it stands; only its instance's root reference is held, and every save is
     * keyed under it.
     */
    private val databaseReference = g_2.getInstance().reference

    /**
     * Each call writes one child of the root, so a repeated key overwrites the earlier value
     * instead of adding a new one.
     */
    suspend fun saveData(key: String, value: String) {
        withContext(Dispatchers.IO) { // Başka bir thread'de çalıştırıyoruz
            databaseReference.child(key).setValue(value) // Firebase'e veri kaydediyoruz
        }
    }
}
