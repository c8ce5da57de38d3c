package serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

/**
 * Reads release_date given as a JSON number or as a numeric string; anything else gives null.
 * Always writes a number (or null).
 */
object ReleaseDateSerializer : KSerializer<Int?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("serializers.ReleaseDateSerializer", PrimitiveKind.INT).nullable

    override fun deserialize(decoder: Decoder): Int? {
        if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()
            // Objects and arrays give null instead of throwing.
            if (element !is JsonPrimitive) return null
            // For example, 42 and " 42 " both give 42, while 4.2 or a value beyond the Int range
            // gives null.
            return element.intOrNull ?: element.content.trim().toIntOrNull()
        }
        // Formats other than JSON read a plain nullable Int.
        return if (decoder.decodeNotNullMark()) decoder.decodeInt() else decoder.decodeNull()
    }

    override fun serialize(encoder: Encoder, value: Int?) {
        if (value == null) encoder.encodeNull() else encoder.encodeInt(value)
    }
}
