/*
 * Encodes an ImaAdBreakConfigImpl by copying its six properties into a
 * DefaultImaAdBreakConfigSurrogate and writing that with the surrogate's generated serializer.
 * Decoding is not supported.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.advertising.ImaAdBreakConfigImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * [KSerializer] implementation for [ImaAdBreakConfigImpl]
 */
internal object DefaultImaAdBreakConfigSerializer : KSerializer<ImaAdBreakConfigImpl> {
    /**
     * Reusing the surrogate's descriptor keeps the declared schema identical to what serialize
     * actually writes.
     */
    override val descriptor: SerialDescriptor = DefaultImaAdBreakConfigSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ImaAdBreakConfigImpl {
        // Every decode attempt fails, so this serializer can only be used for output.
        throw NotImplementedError("Deserializing DefaultImaAdBreakConfig is not implemented")
    }

    override fun serialize(encoder: Encoder, value: ImaAdBreakConfigImpl) {
        val surrogate = DefaultImaAdBreakConfigSurrogate(
            replaceContentDuration = value.replaceContentDuration,
            id = value.id,
            fallbackTags = value.fallbackTags,
            position = value.position,
            startTime = value.startTime,
            tag = value.tag,
        )

        encoder.encodeSerializableValue(DefaultImaAdBreakConfigSurrogate.serializer(), surrogate)
    }
}
