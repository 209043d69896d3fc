/*
 * Reads and writes PlayerEvent.PictureInPictureExit as an empty structure. serialize only opens
 * and closes the structure. deserialize rejects any element that the format reports and creates a
 * new event after the structure has ended.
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
 * Custom serializer for [PlayerEvent.PictureInPictureExit].
 */
internal object PictureInPictureExitSerializer : KSerializer<PlayerEvent.PictureInPictureExit> {
    /**
     * Declares no elements. The serial name is the only thing this descriptor tells a format.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PictureInPictureExit", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.PictureInPictureExit {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // In non-sequential mode, indices are read until -1, and any real field index raises
        // UnknownFieldException, so an event with extra data cannot be decoded.
        if (!decoder.decodeSequentially()) {
            while (true) {
                val index = decoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The structure is closed before the event is created, so the decoder is left positioned
        // after it.
        decoder.endStructure(descriptor)
        return PlayerEvent.PictureInPictureExit()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PictureInPictureExit) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
