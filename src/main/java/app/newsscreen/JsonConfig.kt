/*
 * Holds one shared Json setup that skips unknown keys and accepts lenient input.
 */
package app.newsscreen

import kotlinx.serialization.json.Json

object JsonConfig {
    val instance = Json {
        ignoreUnknownKeys = true
        prettyPrint = false
        isLenient = true
    }
}
