/*
 * Serializes PlayerEvent.ScalingModeChanged as a two-element structure holding the from and to
 * ScalingMode values. Each value is written with the generic ScalingMode serializer. Decoding
 * collects the elements in any order into nullable holders and marks each one in a bit mask. It
 * then rejects input that lacks either element before building the event. The suppressions allow
 * the call to the library's internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.ui.ScalingMode
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

@OptIn(InternalSerializationApi::class)
internal object ScalingModeChangedSerializer : KSerializer<PlayerEvent.ScalingModeChanged> {
    /**
     * from is declared first and becomes index 0, and to becomes index 1; the indices in serialize
     * and deserialize follow this order.
     */
    override val descriptor = buildClassSerialDescriptor(PlayerEvent.ScalingModeChanged::class.qualifiedName!!) {
        element<ScalingMode>(PlayerEvent.ScalingModeChanged::from.name)
        element<ScalingMode>(PlayerEvent.ScalingModeChanged::to.name)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.ScalingModeChanged) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, serializer<ScalingMode>(), value.from)
            encodeSerializableElement(descriptor, 1, serializer<ScalingMode>(), value.to)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.ScalingModeChanged {
        // The holders are nullable only because the elements can arrive in any order; a null value
        // is not expected in the result.
        var yFrom: ScalingMode? = null
        var yTo: ScalingMode? = null
        // Bit 1 records from and bit 2 records to; for example, input with only to gives seen 2,
        // and 2 and 3 is 2, not 3, so decoding fails.
        var seen = 0
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // Passing the prior value lets a repeated from element overwrite the
                        // earlier one instead of failing.
                        yFrom = decodeSerializableElement(descriptor, 0, serializer<ScalingMode>(), yFrom)
                        seen = seen or 1
                    }
                    1 -> {
                        yTo = decodeSerializableElement(descriptor, 1, serializer<ScalingMode>(), yTo)
                        seen = seen or 2
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }
        // Both elements are required
        if ((seen and 3) != 3) {
            // The library reads seen against mask 3 to name the element that was never decoded.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // When both bits are set, both holders were filled by the non-nullable ScalingMode
        // serializer, which the non-null assertions depend on.
        return PlayerEvent.ScalingModeChanged(yFrom!!, yTo!!)
    }
}
