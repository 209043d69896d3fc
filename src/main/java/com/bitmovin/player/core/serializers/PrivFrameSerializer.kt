/*
 * Serializes an ID3 PrivFrame by copying its owner, privateData, id and type into a
 * PrivFrameSurrogate and handing that to the surrogate's serializer. The descriptor exposed here
 * is that same serializer's, so the declared schema matches the output. Reading is not supported:
 * deserialize always throws NotImplementedError, and its Nothing return type records that it never
 * returns.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.PrivFrame
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PrivFrameSerializer : KSerializer<PrivFrame> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = PrivFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing PrivFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: PrivFrame) {
        val surrogate = PrivFrameSurrogate(
            owner = value.owner,
            privateData = value.privateData,
            id = value.id,
            type = value.type,
        )
        encoder.encodeSerializableValue(PrivFrameSurrogate.serializer(), surrogate)
    }
}
