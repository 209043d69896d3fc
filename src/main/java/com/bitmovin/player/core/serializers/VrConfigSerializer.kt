/*
 * Converts VrConfig to and from a structure of six optional elements, each with a fixed default.
 * Decoding starts every local at its default and overwrites only the elements that appear, so a
 * partial or empty input still yields a full VrConfig. Encoding writes an element only when its
 * value differs from that default or the format asks for defaults to be encoded. The defaults
 * appear in three places that must agree: the descriptor comments, the initial locals in
 * deserialize, and the comparisons in serialize.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.vr.VrConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.api.vr.VrViewingWindowConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object VrConfigSerializer : KSerializer<VrConfig> {
    /**
     * Element order sets the indices 0 to 5 used by both deserialize and serialize, so reordering
     * these lines changes how existing indices are read.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.vr.VrConfig") {
        element<VrContentType>("contentType", isOptional = true) // default: VrContentType.None
        element<Boolean>("stereo", isOptional = true) // default: false
        element<Double>("startPosition", isOptional = true) // default: `0.0`
        element<Double>("viewingDirectionChangeEventInterval", isOptional = true) // default: 1.0 / 4.0
        element<Double>("viewingDirectionChangeThreshold", isOptional = true) // default: `5.0`
        element("viewingWindow", ContextualSerializer(VrViewingWindowConfig::class).descriptor, isOptional = true)
        // default: `VrViewingWindowConfig()`
    }

    override fun deserialize(decoder: Decoder): VrConfig = decoder.decodeStructure(descriptor) {
        // contentType is nullable, so an explicit null in the input reaches VrConfig as null
        // instead of falling back to VrContentType.None.
        var contentType: VrContentType? = VrContentType.None
        var stereo = false
        var startPosition = 0.0
        var viewingDirectionChangeEventInterval = 1.0 / 4.0
        var viewingDirectionChangeThreshold = 5.0
        var viewingWindow = VrViewingWindowConfig()

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> contentType = decodeNullableSerializableElement(descriptor, index, VrContentType.serializer())
                1 -> stereo = decodeBooleanElement(descriptor, index)
                2 -> startPosition = decodeDoubleElement(descriptor, index)
                3 -> viewingDirectionChangeEventInterval = decodeDoubleElement(descriptor, index)
                4 -> viewingDirectionChangeThreshold = decodeDoubleElement(descriptor, index)
                5 -> viewingWindow = decodeSerializableElement(
                    descriptor,
                    index,
                    ContextualSerializer(VrViewingWindowConfig::class),
                )
                else -> throw SerializationException("Unexpected index $index")
            }
        }

        VrConfig(
            contentType = contentType,
            stereo = stereo,
            startPosition = startPosition,
            viewingDirectionChangeEventInterval = viewingDirectionChangeEventInterval,
            viewingDirectionChangeThreshold = viewingDirectionChangeThreshold,
            viewingWindow = viewingWindow,
        )
    }

    override fun serialize(encoder: Encoder, value: VrConfig): Unit = encoder.encodeStructure(descriptor) {
        // With default encoding off, contentType None is skipped. Any other value, including null,
        // differs from None and is written through the nullable serializer.
        if (shouldEncodeElementDefault(descriptor, 0) || value.contentType != VrContentType.None) {
            encodeNullableSerializableElement(descriptor, 0, VrContentType.serializer(), value.contentType)
        }

        if (shouldEncodeElementDefault(descriptor, 1) || value.stereo != false) {
            encodeBooleanElement(descriptor, 1, value.stereo)
        }

        // compareTo is used instead of ==, and -0.0.compareTo(0.0) is -1. So a start position of
        // -0.0 counts as non-default and is written.
        if (shouldEncodeElementDefault(descriptor, 2) || value.startPosition.compareTo(0.0) != 0) {
            encodeDoubleElement(descriptor, 2, value.startPosition)
        }

        // 1.0 / 4.0 is exactly 0.25, so a decoded 0.25 compares equal to the default and is
        // omitted.
        if (shouldEncodeElementDefault(descriptor, 3) ||
            value.viewingDirectionChangeEventInterval.compareTo(1.0 / 4.0) != 0
        ) {
            encodeDoubleElement(descriptor, 3, value.viewingDirectionChangeEventInterval)
        }

        if (shouldEncodeElementDefault(descriptor, 4) ||
            value.viewingDirectionChangeThreshold.compareTo(5.0) != 0
        ) {
            encodeDoubleElement(descriptor, 4, value.viewingDirectionChangeThreshold)
        }

        // viewingWindow is omitted only when it equals a newly built VrViewingWindowConfig() under
        // that class's equals.
        if (shouldEncodeElementDefault(descriptor, 5) ||
            value.viewingWindow != VrViewingWindowConfig()
        ) {
            encodeSerializableElement(descriptor, 5, ContextualSerializer(VrViewingWindowConfig::class), value.viewingWindow)
        }
    }
}
