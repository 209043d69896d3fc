/*
 * Encodes and decodes the PlaybackFinished event, which carries no fields, as an empty structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object PlaybackFinishedSerializer : KSerializer<PlayerEvent.PlaybackFinished> {
    /**
     * The descriptor has zero elements, so any element index the decoder reports is unknown.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.PlaybackFinished", null, 0)

    override fun deserialize(decoder: Decoder): PlayerEvent.PlaybackFinished {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        // Non-sequential input is drained until -1. Any key present raises UnknownFieldException
        // unless the format skips it first.
        if (!c.decodeSequentially()) {
            while (true) {
                val i = c.decodeElementIndex(desc)
                when (i) {
                    -1 -> break
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        c.endStructure(desc)
        // A new event is built on every decode, since nothing was read that could fill it.
        return PlayerEvent.PlaybackFinished()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.PlaybackFinished) {
        val desc = descriptor
        // Opens and closes the structure with nothing in between, which gives {} in JSON.
        encoder.beginStructure(desc).endStructure(desc)
    }
}
