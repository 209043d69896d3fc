/*
 * Encodes a UrlLinkFrame by copying its description, URL, id and type into a UrlLinkFrameSurrogate
 * and writing that with the surrogate's generated serializer, whose descriptor it also reuses;
 * decoding always throws NotImplementedError.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.UrlLinkFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UrlLinkFrameSerializer : KSerializer<UrlLinkFrame> {
    override val descriptor: SerialDescriptor = UrlLinkFrameSurrogate.serializer().descriptor

    /**
     * Only writing is supported, so any attempt to read a UrlLinkFrame with this serializer fails.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing of UrlLinkFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: UrlLinkFrame) {
        encoder.encodeSerializableValue(UrlLinkFrameSurrogate.serializer(),
            UrlLinkFrameSurrogate(value.description, value.url, value.id, value.type))
    }
}
