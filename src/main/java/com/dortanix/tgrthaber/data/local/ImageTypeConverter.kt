/*
 * Turns an Image into JSON text for a Room column and back, using kotlinx.serialization.
 */
package com.dortanix.tgrthaber.data.local

import androidx.annotation.Keep
import app.bookmark.db.IgnoreUnknownKeysConfig
import com.dortanix.tgrthaber.domain.model.Image
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@Keep
class ImageTypeConverter {
    private val json = Json(builderAction = IgnoreUnknownKeysConfig.DefaultConfig)


    /**
     * Both null and "" map to null without parsing. The nullable serializer also turns a stored
     * JSON null literal into null.
     */
    fun fromString(jsonString: String?): Image? {
        return if (jsonString.isNullOrEmpty()) {
            null
        } else {
            json.decodeFromString(Image.serializer().nullable, jsonString)
        }
    }

    fun toString(image: Image?): String? {
        // A null image is stored as SQL NULL, not as the text "null".
        return image?.let { json.encodeToString(Image.serializer(), image) }
    }

}
