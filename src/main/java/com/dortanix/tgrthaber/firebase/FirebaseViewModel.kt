package com.dortanix.tgrthaber.firebase

import androidx.lifecycle.ViewModel
import com.google.firebase.database.FirebaseDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class FirebaseViewModel @Inject constructor() : ViewModel() {

    /**
     * Only the database instance's root reference is held, and every save is
     * keyed under it.
     */
    private val databaseReference = FirebaseDatabase.getInstance().reference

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
