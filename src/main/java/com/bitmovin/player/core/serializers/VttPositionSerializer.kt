package com.bitmovin.player.core.serializers

import com.bitmovin.player.media.subtitle.vtt.VttPosition
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for [VttPosition] to handle distinction between "auto" (serialized as a string) and numerical
 * values.
 */
internal object VttPositionSerializer : KSerializer<VttPosition> {
    /**
     * Reuses the generated descriptor, even though serialize writes either a double or a string.
     */
    override val descriptor: SerialDescriptor = VttPosition.serializer().descriptor

    /**
     * Only encoding is supported; any decode attempt throws.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        // Deserializing VttPosition is not supported.
        throw NotImplementedError("Deserializing VttPosition not implemented")
    }

    /**
     * A numeric position is written as a double; every other kind becomes the string "auto".
     */
    override fun serialize(encoder: Encoder, value: VttPosition) {
        when (value) {
            is VttPosition.PositionValue -> encoder.encodeDouble(value.position)
            else -> encoder.encodeString("auto")
        }
    }
}
