/*
 * Reads and writes PlayerEvent.Active as a structure with no elements. serialize opens a structure
 * and closes it at once. deserialize accepts only an empty structure and returns a new event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Custom serializer for [PlayerEvent.Active].
 */
internal object ActiveSerializer : KSerializer<PlayerEvent.Active> {
    /**
     * With zero elements declared, any element index that a format reports during deserialize
     * counts as unknown.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Active", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.Active {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // In sequential mode there is nothing to read. Otherwise the loop waits only for the end
        // marker -1, and any field throws UnknownFieldException, so input with extra keys fails
        // the whole decode.
        if (!decoder.decodeSequentially()) {
            while (true) {
                val index = decoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure must be closed before returning so that the decoder moves past it.
        decoder.endStructure(descriptor)
        return PlayerEvent.Active()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Active) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
