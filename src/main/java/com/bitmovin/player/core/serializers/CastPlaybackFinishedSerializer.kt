/*
 * Hand-written serializer for a playback-finished event with no fields. It writes an empty
 * structure. On reading, it accepts only an empty structure and returns a fresh event. The
 * file-level suppressions and opt-ins let it build the library's internal descriptor class
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CastPlaybackFinishedSerializer : KSerializer<PlayerEvent.CastPlaybackFinished> {
    /**
     * Descriptor with zero elements and no generated serializer attached, so formats treat the
     * event as an object with no properties.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastPlaybackFinished", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.CastPlaybackFinished {
        val composite = decoder.beginStructure(descriptor)
        // A format that decodes sequentially expects the serializer to read all elements in order,
        // and with zero elements there is nothing to read. Other formats must report the end at
        // once; any index means an unexpected field, and decoding fails.
        if (!composite.decodeSequentially()) {
            // The event has no fields, so the first index has to end the structure
            val index = composite.decodeElementIndex(descriptor)
            if (index != CompositeDecoder.DECODE_DONE) {
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return PlayerEvent.CastPlaybackFinished()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastPlaybackFinished) {
        // Opening and closing the structure straight away writes an empty object, for example {}
        // in JSON. The passed value is not read.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
