/*
 * Writes a playback source as a SourceSurrogate that holds its id and source config, using the
 * surrogate's serializer for both the descriptor and the encoding; decoding throws
 * NotImplementedError.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.playback.DefaultSource
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultSourceSerializer : KSerializer<DefaultSource> {
    override val descriptor: SerialDescriptor = SourceSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DefaultSource not implemented")
    }

    override fun serialize(encoder: Encoder, value: DefaultSource) {
        val surrogate = SourceSurrogate(
            id = value.id,
            config = value.sourceConfig,
        )
        // Encoding through the surrogate's serializer gives output that matches the descriptor
        // declared above.
        encoder.encodeSerializableValue(SourceSurrogate.serializer(), surrogate)
    }
}
