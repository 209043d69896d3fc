/*
 * Reads and writes PlayerEvent.CastPlaying as an empty structure. Encoding only opens and closes
 * the structure. Decoding rejects any field it finds and builds a fresh event once the structure
 * ends.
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
 * Custom serializer for [PlayerEvent.CastPlaying].
 */
internal object CastPlayingSerializer : KSerializer<PlayerEvent.CastPlaying> {
    /**
     * The element count is zero, so the descriptor lists no names and every reported index is
     * unknown.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastPlaying", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.CastPlaying {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        // Formats that decode sequentially have nothing to read here. Others report indices until
        // -1, and any other index aborts with UnknownFieldException.
        if (!decoder.decodeSequentially()) {
            while (true) {
                val index = decoder.decodeElementIndex(descriptor)
                when (index) {
                    -1 -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // endStructure must run before the event is built, so the decoder consumes the closing of
        // the structure.
        decoder.endStructure(descriptor)
        return PlayerEvent.CastPlaying()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastPlaying) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
