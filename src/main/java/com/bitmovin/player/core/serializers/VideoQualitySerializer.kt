/*
 * Reads and writes VideoQuality as a seven-element structure: id, label, bitrate, codec,
 * frameRate, width and height at indices 0 to 6, with label and codec nullable. Decoding reads all
 * seven in order when the decoder allows sequential access, or else loops over the reported
 * indices, setting one mask bit per element. Every element, nullable ones included, must have been
 * seen before the object is built. serialize writes all seven in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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
import kotlinx.serialization.internal.throwMissingFieldException

internal object VideoQualitySerializer : KSerializer<VideoQuality> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.media.video.quality.VideoQuality") {
            element<String>("id")
            // Marking the element nullable lets a null be encoded and decoded, yet the mask still
            // requires the element to appear.
            element<String?>("label")
            element<Int>("bitrate")
            element<String?>("codec")
            element<Float>("frameRate")
            element<Int>("width")
            element<Int>("height")
        }

    @OptIn(InternalSerializationApi::class)
    @Suppress("CyclomaticComplexMethod")
    override fun deserialize(decoder: Decoder): VideoQuality =
        decoder.decodeStructure(descriptor) {
            var id: String? = null
            var label: String? = null
            var bitrate = 0
            var codec: String? = null
            var frameRate = 0.0f
            var width = 0
            var height = 0
            // one bit per decoded element, all of them are required
            var seen = 0

            // Sequential decoding reads each index exactly once in descriptor order.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                label = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                bitrate = decodeIntElement(descriptor, 2)
                codec = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                frameRate = decodeFloatElement(descriptor, 4)
                width = decodeIntElement(descriptor, 5)
                height = decodeIntElement(descriptor, 6)
                // 127 is 0x7f, the seven low bits, one for each element.
                seen = 127
            } else {
                while (true) {
                    // Bit n, that is 1 shifted left by n, records element index n; an index
                    // outside 0 to 6 throws UnknownFieldException.
                    when (val idx = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            id = decodeStringElement(descriptor, idx)
                            seen = seen or 1
                        }
                        1 -> {
                            // Decoding an explicit null here still sets bit 2, so a null label
                            // counts as present.
                            label = decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = idx,
                                deserializer = String.serializer(),
                                previousValue = label,
                            )
                            seen = seen or 2
                        }
                        2 -> {
                            bitrate = decodeIntElement(descriptor, idx)
                            seen = seen or 4
                        }
                        3 -> {
                            // As with label, an explicit null codec still sets its bit, 8.
                            codec = decodeNullableSerializableElement(
                                descriptor = descriptor,
                                index = idx,
                                deserializer = String.serializer(),
                                previousValue = codec,
                            )
                            seen = seen or 8
                        }
                        4 -> {
                            frameRate = decodeFloatElement(descriptor, idx)
                            seen = seen or 0x10
                        }
                        5 -> {
                            width = decodeIntElement(descriptor, idx)
                            seen = seen or 0x20
                        }
                        6 -> {
                            height = decodeIntElement(descriptor, idx)
                            seen = seen or 0x40
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }

            // Example: input without height leaves seen at 0x3f, which is 63; 63 and 0x7f is 63,
            // not 127, so the missing-field error names height.
            if ((seen and 0x7f) != 127) {
                throwMissingFieldException(seen, 127, descriptor)
            }

            // Only id is asserted non-null; label and codec pass through as decoded, possibly
            // null.
            VideoQuality(
                id = id!!,
                label = label,
                bitrate = bitrate,
                codec = codec,
                frameRate = frameRate,
                width = width,
                height = height,
            )
        }

    override fun serialize(encoder: Encoder, value: VideoQuality) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, index = 0, value = value.id)
            // label and codec use the nullable encoder call, matching their nullable descriptor
            // elements and the nullable decoding above.
            encodeNullableSerializableElement(descriptor, index = 1, serializer = String.serializer(), value = value.label)
            encodeIntElement(descriptor, index = 2, value = value.bitrate)
            encodeNullableSerializableElement(descriptor, index = 3, serializer = String.serializer(), value = value.codec)
            encodeFloatElement(descriptor, index = 4, value = value.frameRate)
            encodeIntElement(descriptor, index = 5, value = value.width)
            encodeIntElement(descriptor, index = 6, value = value.height)
        }
    }
}
