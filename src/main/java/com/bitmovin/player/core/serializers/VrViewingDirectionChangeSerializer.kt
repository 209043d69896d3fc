/*
 * Handles PlayerEvent.VrViewingDirectionChange as a structure with no elements. The descriptor
 * declares zero entries, decoding only consumes an empty structure and builds a new event, and
 * encoding writes an empty one. No property of the event is read or written by this serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNUSED")
@OptIn(InternalSerializationApi::class)
internal object VrViewingDirectionChangeSerializer : KSerializer<PlayerEvent.VrViewingDirectionChange> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VrViewingDirectionChange", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.VrViewingDirectionChange {
        val dec = decoder.beginStructure(descriptor)
        // Non-sequential formats are still drained to DECODE_DONE before endStructure. Any element
        // index is rejected with UnknownFieldException.
        if (!dec.decodeSequentially()) {
            while (true) {
                val index = dec.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)

        return PlayerEvent.VrViewingDirectionChange()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VrViewingDirectionChange) {
        // Opening and closing the structure with nothing in between yields an empty object in
        // JSON, {}.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
