/*
 * Serializes ID3 GEOB frames by copying their fields into a GeobFrameSurrogate and encoding that,
 * and borrows the surrogate's descriptor so the declared shape matches what is written; decoding
 * always throws.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.GeobFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = GeobFrame::class)
internal object GeobFrameSerializer : KSerializer<GeobFrame> {
    override val descriptor = GeobFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing GeobFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: GeobFrame) {
        // The arguments are positional, so their order must follow the surrogate's constructor
        // parameters.
        val geobFrameSurrogate = GeobFrameSurrogate(
            value.mimeType,
            value.filename,
            value.description,
            value.data,
            value.id,
            value.type,
        )
        encoder.encodeSerializableValue(GeobFrameSurrogate.serializer(), geobFrameSurrogate)
    }
}
