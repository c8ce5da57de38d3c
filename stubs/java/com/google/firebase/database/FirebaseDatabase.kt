// Stand-in of Firebase Realtime Database (not served by the registry): the database service is not
// rebuilt. Values are kept in this process, under their path, for as long as it runs.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

class FirebaseDatabase private constructor() {
    internal val values = ConcurrentHashMap<String, Any?>()

    val reference: DatabaseReference
        get() = DatabaseReference(this, "")

    companion object {
        private val shared by lazy { FirebaseDatabase() }

        @JvmStatic
        fun getInstance(): FirebaseDatabase = shared
    }
}

class DatabaseReference internal constructor(private val database: FirebaseDatabase, val path: String) {
    fun child(pathString: String) = DatabaseReference(database, "$path/$pathString")

    /**
     * Completes at once, unlike the real server-acknowledged write.
     */
    fun setValue(value: Any?): Task<Void?> {
        database.values[path] = value
        return Tasks.forResult(null)
    }
}
