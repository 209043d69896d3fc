/*
 * Converts PlayerEvent.AdClicked to and from a structure with one element, clickThroughUrl, whose
 * value may be null. Deserialization accepts elements in whatever order the decoder reports them
 * and tracks which ones arrived in a bit mask. Input that lacks the element is rejected.
 * Serialization always writes the element, even when it is null, so its output passes that check
 * when read back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AdClickedSerializer : KSerializer<PlayerEvent.AdClicked> {
    /**
     * The element's name becomes the key in encoded output, and its position gives index 0, which
     * both deserialize and serialize rely on.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdClicked") {
            element<String>("clickThroughUrl")
        }

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Bit 0 is set once index 0 has been decoded, so a present but null value still counts as
        // seen.
        var seen = 0
        var clickThroughUrlString: String? = null
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    clickThroughUrlString = decodeNullableSerializableElement(descriptor, index, String.serializer())
                    seen = seen or 1
                }
                else -> throw SerializationException("Unexpected index $index")
            }
        }
        // The element is required, even when its value is null
        if ((seen and 1) != 1) {
            // For example, empty input leaves seen at 0; 0 and 1 is not 1, so this reports
            // clickThroughUrl as missing.
            throwMissingFieldException(seen, 1, descriptor)
        }
        PlayerEvent.AdClicked(clickThroughUrlString)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdClicked) = encoder.encodeStructure(descriptor) {
        // The element is written even when its value is null, so the required check passes on the
        // way back.
        encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.clickThroughUrl)
    }
}
