/*
 * Converts a DroppedVideoFrames event to and from a structure that holds the dropped-frame count
 * as an Int at index 0 and the elapsed time as a Double at index 1. Neither element is optional.
 * Decoding stores each element in a nullable local and stops when the decoder reports DECODE_DONE.
 * It throws MissingFieldException if either element was never seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object DroppedVideoFramesSerializer : KSerializer<PlayerEvent.DroppedVideoFrames> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.DroppedVideoFrames") {
        element<Int>("droppedFrames")
        element<Double>("elapsedTime")
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.DroppedVideoFrames {
        return decoder.decodeStructure(descriptor) {
            var droppedFrames: Int? = null
            var elapsedTime: Double? = null

            // Any index other than 0, 1 or DECODE_DONE is rejected with UnknownFieldException, so
            // a new element needs a branch here as well as an entry in the descriptor.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> droppedFrames = decodeIntElement(descriptor, 0)
                    1 -> elapsedTime = decodeDoubleElement(descriptor, 1)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }

            // A count of 0 or an elapsed time of 0.0 is a real value and not a missing one,
            // because absence is tracked by null.
            PlayerEvent.DroppedVideoFrames(
                droppedFrames ?: throw MissingFieldException("droppedFrames", descriptor.serialName),
                elapsedTime ?: throw MissingFieldException("elapsedTime", descriptor.serialName),
            )
        }
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.DroppedVideoFrames) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.droppedFrames)
            encodeDoubleElement(descriptor, 1, value.elapsedTime)
        }
    }
}
