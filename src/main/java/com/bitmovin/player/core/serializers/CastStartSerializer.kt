/*
 * Converts the element-free PlayerEvent.CastStart to and from an empty structure, and each decode
 * builds a new CastStart.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object CastStartSerializer : KSerializer<PlayerEvent.CastStart> {
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastStart")

    override fun deserialize(decoder: Decoder): PlayerEvent.CastStart =
        decoder.decodeStructure(descriptor) {
            // Sequential formats have nothing to read here. For other formats, the loop consumes
            // the structure up to DECODE_DONE and rejects every element index, since the
            // descriptor declares none.
            if (!decodeSequentially()) {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unknown index $i")
                    }
                }
            }

            PlayerEvent.CastStart()
        }

    /**
     * Encoding opens and closes the structure without writing anything, which gives an empty
     * object in formats such as JSON.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.CastStart) =
        encoder.encodeStructure(descriptor) {
            // CastStart has no elements.
        }
}
