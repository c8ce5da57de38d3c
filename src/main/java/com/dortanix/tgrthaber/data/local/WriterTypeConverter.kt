/*
 * Stores a Writer as JSON text in a Room column and decodes it back with kotlinx.serialization.
 */
package com.dortanix.tgrthaber.data.local

import androidx.annotation.Keep
import app.bookmark.db.IgnoreUnknownKeysConfig
import com.dortanix.tgrthaber.domain.model.Writer
import kotlinx.serialization.json.Json

@Keep
class WriterTypeConverter {
 private val json = Json(builderAction = IgnoreUnknownKeysConfig.AllKeysConfig)
 fun fromString(jsonString: String?): Writer? {
  // Only null skips decoding. Any other string, including an empty one, goes to the decoder.
  return jsonString?.let { json.decodeFromString(Writer.serializer(), jsonString) }
 }

 fun toString(writer: Writer?): String? {
  // A null writer becomes a null column value, and a non-null writer is always encoded.
  return writer?.let { json.encodeToString(Writer.serializer(), writer) }
 }

}
