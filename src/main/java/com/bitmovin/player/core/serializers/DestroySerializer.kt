/*
 * Converts PlayerEvent.Destroy to and from an empty serialized structure. The descriptor declares
 * zero elements, and serialize opens and closes a structure with nothing in it. Deserialize only
 * checks that the input holds no fields, then returns a new event. The file-level suppressions
 * allow the file to use internal kotlinx.serialization members.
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
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object DestroySerializer : KSerializer<PlayerEvent.Destroy> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Destroy", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.Destroy {
        val structure = decoder.beginStructure(descriptor)
        // The sequential path has nothing to read, so only the index-driven path inspects the
        // input.
        if (!structure.decodeSequentially()) {
            // The event has no elements, so any index but DECODE_DONE is unknown
            val index = structure.decodeElementIndex(descriptor)
            // One read is enough: with no known elements, the first index is either DECODE_DONE or
            // an unknown field, and an unknown field is rejected at once.
            if (index != CompositeDecoder.DECODE_DONE) {
                throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        return PlayerEvent.Destroy()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Destroy) {
        encoder.encodeStructure(descriptor) {
        }
    }
}
