package storage

import android.content.Context
import java.io.File

/**
 * Small text files in the app's private files folder (the last article detail, "detail.json").
 */
object FileStorage {
    fun readFile(context: Context, name: String): String? {
        val file = File(context.filesDir, name)
        // A missing file gives null, while an existing empty file gives an empty string.
        return if (file.exists()) file.readText() else null
    }

    fun saveDetail(context: Context, json: String) {
        // Each save replaces the previous detail.json entirely.
        File(context.filesDir, "detail.json").writeText(json)
    }
}
