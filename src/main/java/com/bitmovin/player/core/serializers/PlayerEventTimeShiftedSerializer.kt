/*
 * Maps PlayerEvent.TimeShifted to an empty structure. The descriptor declares no elements,
 * serialize opens and closes a structure with nothing inside, and deserialize builds a fresh event
 * without reading any data, so every encoded TimeShifted looks the same.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object PlayerEventTimeShiftedSerializer : KSerializer<PlayerEvent.TimeShifted> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.TimeShifted")

    override fun deserialize(decoder: Decoder): PlayerEvent.TimeShifted {
        return decoder.decodeStructure(descriptor) {
            // The sequential path needs no reads because there are no elements. The loop path
            // accepts only an immediate DECODE_DONE.
            if (!decodeSequentially()) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // Any element index at all is unexpected here and raises
                        // UnknownFieldException.
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            PlayerEvent.TimeShifted()
        }
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.TimeShifted) {
        encoder.encodeStructure(descriptor) { }
    }
}
