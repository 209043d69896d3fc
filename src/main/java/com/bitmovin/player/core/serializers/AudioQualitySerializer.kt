/*
 * Converts AudioQuality to and from a four-element structure of id, label, bitrate and codec,
 * addressed by element indices 0 to 3. The descriptor fixes those indices and both directions
 * hard-code them, so adding or reordering an element means changing the descriptor, the decode
 * branches, the bit masks and the encode calls together. Decoding takes either the sequential path
 * or an index-driven loop, records each decoded element in a bit mask, and throws
 * MissingFieldException listing every absent element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object AudioQualitySerializer : KSerializer<AudioQuality> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.media.audio.quality.AudioQuality") {
        element<String>("id")
        element<String?>("label")
        element<Int>("bitrate")
        element<String?>("codec")
    }

    override fun deserialize(decoder: Decoder): AudioQuality {
        return decoder.decodeStructure(descriptor) {
            var id: String? = null
            var label: String? = null
            // Zero is only a placeholder; the seen mask, not this value, decides whether bitrate
            // was present.
            var bitrate = 0
            var codec: String? = null
            // Bit i marks element i as decoded, so reading only id and bitrate gives 0b0101.
            var seen = 0
            // In sequential mode all four elements are read in descriptor order, so the mask is
            // set to full at once.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                label = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                bitrate = decodeIntElement(descriptor, 2)
                codec = decodeNullableSerializableElement(descriptor, 3, String.serializer())
                seen = 0b1111
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            id = decodeStringElement(descriptor, 0)
                            seen = seen or 0b0001
                        }
                        1 -> {
                            label = decodeNullableSerializableElement(descriptor, 1, String.serializer(), label)
                            seen = seen or 0b0010
                        }
                        2 -> {
                            bitrate = decodeIntElement(descriptor, 2)
                            seen = seen or 0b0100
                        }
                        3 -> {
                            codec = decodeNullableSerializableElement(descriptor, 3, String.serializer(), codec)
                            seen = seen or 0b1000
                        }
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Every field is required, even the nullable ones; report all of the ones that were not decoded.
            if (seen != 0b1111) {
                // With seen = 0b0101, bits 1 and 3 are clear, so the exception names label and
                // codec.
                val missingFields = (0 until descriptor.elementsCount)
                    .filter { (seen and (1 shl it)) == 0 }
                    .map { descriptor.getElementName(it) }
                throw MissingFieldException(missingFields, descriptor.serialName)
            }
            // The non-null assertion on id holds because bit 0 was checked above. Label and codec
            // may still be null when they were present with a null value.
            AudioQuality(id = id!!, label = label, bitrate = bitrate, codec = codec)
        }
    }

    /**
     * All four elements are written in index order on every call. Label and codec go through the
     * nullable element encoder, so a null value is accepted.
     */
    override fun serialize(encoder: Encoder, value: AudioQuality): Unit = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.id)
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.label)
        encodeIntElement(descriptor, 2, value.bitrate)
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.codec)
    }
}
