/*
 * Converts PlayerEvent.Play to and from a structure with one required Double element, time.
 * Decoding reads the value either sequentially or by index and uses a one-bit mask to track
 * whether time was present. It then closes the structure and throws a MissingFieldException if
 * time was absent, so a missing time is never replaced by a default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object PlaySerializer : KSerializer<PlayerEvent.Play> {
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Play") {
        element<Double>("time")
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Play {
        val composite = decoder.beginStructure(descriptor)
        // This 0.0 is only a placeholder: the required-field check rejects any input that would
        // leave it in place.
        var time = 0.0
        var seen = 0

        if (composite.decodeSequentially()) {
            time = composite.decodeDoubleElement(descriptor, 0)
            seen = 1
        } else {
            while (true) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // If the time key appears more than once, each read overwrites the last,
                        // so the final value wins.
                        time = composite.decodeDoubleElement(descriptor, 0)
                        seen = seen or 1
                    }
                    else -> throw SerializationException("Unknown index $i")
                }
            }
        }
        composite.endStructure(descriptor)

        // The time element is required.
        if ((seen and 1) != 1) {
            // For example, an empty structure leaves seen at 0. Since 0 and 1 is 0, this throws
            // naming time.
            throwMissingFieldException(seen, 1, descriptor)
        }

        return PlayerEvent.Play(time)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Play) =
        encoder.encodeStructure(descriptor) {
            encodeDoubleElement(descriptor, 0, value.time)
        }
}
