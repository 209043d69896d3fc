/*
 * One-way serializer that copies an ad break's fields into a surrogate and encodes that surrogate;
 * decoding always throws. The descriptor is taken from the surrogate's serializer, so the declared
 * shape matches what serialize writes.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.advertising.ImaAdBreakImpl
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultImaAdBreakSerializer : KSerializer<ImaAdBreakImpl> {
    override val descriptor: SerialDescriptor = DefaultImaAdBreakSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ImaAdBreakImpl {
        throw NotImplementedError("Deserializing DefaultImaAdBreak is not implemented")
    }

    override fun serialize(encoder: Encoder, value: ImaAdBreakImpl) {
        // Fields are copied one to one, except that a null ads list becomes an empty list before
        // encoding.
        val surrogate = DefaultImaAdBreakSurrogate(
            replaceContentDuration = value.replaceContentDuration,
            id = value.id,
            scheduleTime = value.scheduleTime,
            fallbackTags = value.fallbackTags,
            position = value.position,
            skippableAfter = value.skippableAfter,
            tag = value.tag,
            currentFallbackIndex = value.currentFallbackIndex,
            ads = value.ads.orEmpty(),
        )
        encoder.encodeSerializableValue(DefaultImaAdBreakSurrogate.serializer(), surrogate)
    }
}
