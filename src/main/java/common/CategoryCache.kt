package common

import android.content.Context
import storage.FileStorage
import java.io.File

/** The ordered-news page's categories and their shares, kept as JSON in the app's files folder. */
private const val CACHE_FILE = "ai_categories.json"

/**
 * Null when the file does not exist yet, which is the case before the first writeCache.
 */
fun readCache(context: Context): String? = FileStorage.readFile(context, CACHE_FILE)

fun writeCache(context: Context, json: String) {
    // writeText replaces the whole file, so each write overwrites the previous cache.
    File(context.filesDir, CACHE_FILE).writeText(json)
}
