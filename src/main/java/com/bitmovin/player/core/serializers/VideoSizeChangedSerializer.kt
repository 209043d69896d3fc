/*
 * Converts PlayerEvent.VideoSizeChanged to and from a structure of three elements: width and
 * height as Int, then aspectRatio as Float. serialize writes the three in index order. deserialize
 * reads them either in that order or by the index the format reports, marks each in a three-bit
 * mask, and fails unless all three arrived, then builds the event from the decoded numbers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Custom serializer for [PlayerEvent.VideoSizeChanged].
 */
internal object VideoSizeChangedSerializer : KSerializer<PlayerEvent.VideoSizeChanged> {
    /**
     * All three elements are required. Their indices 0, 1 and 2 must stay in step with the encode
     * and decode calls below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.VideoSizeChanged", null, 3).apply {
            addElement("width", false)
            addElement("height", false)
            addElement("aspectRatio", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.VideoSizeChanged {
        // The starting values are never used for the event, because the mask check throws before
        // construction if any element was not decoded.
        var width: Int = 0
        var height: Int = 0
        var aspectRatio: Float = 0.0F
        // Bit values 1, 2 and 4 mark width, height and aspectRatio, so 7 means all were read.
        var seenFields: Int = 0
        val serialDescriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        if (compositeDecoder.decodeSequentially()) {
            width = compositeDecoder.decodeIntElement(serialDescriptor, 0)
            height = compositeDecoder.decodeIntElement(serialDescriptor, 1)
            aspectRatio = compositeDecoder.decodeFloatElement(serialDescriptor, 2)
            // Sequential decoding reads every element, so all three bits are set at once.
            seenFields = 7
        } else {
            var decoding: Boolean = true
            while (decoding) {
                // -1 ends the loop, indices 0 to 2 read their element and set its bit, and
                // anything else throws UnknownFieldException.
                val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
                when (index) {
                    -1 -> {
                        decoding = false
                    }

                    0 -> {
                        width = compositeDecoder.decodeIntElement(serialDescriptor, 0)
                        seenFields = seenFields or 1
                    }

                    1 -> {
                        height = compositeDecoder.decodeIntElement(serialDescriptor, 1)
                        seenFields = seenFields or 2
                    }

                    2 -> {
                        aspectRatio = compositeDecoder.decodeFloatElement(serialDescriptor, 2)
                        seenFields = seenFields or 4
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            }
        }

        compositeDecoder.endStructure(serialDescriptor)
        // For example, input with width and aspectRatio but no height gives seenFields 5. Since 7
        // and 5 is 5, which is not 7, height is reported as missing instead of defaulting to 0.
        if (7 != (7 and seenFields)) {
            throwMissingFieldException(seenFields, 7, serialDescriptor)
        }
        // Values are passed exactly as decoded; nothing here checks their range or checks that
        // aspectRatio matches width and height.
        return PlayerEvent.VideoSizeChanged(width, height, aspectRatio)
    }

    /**
     * Writes width, height and aspectRatio in descriptor order, which the sequential branch of
     * deserialize depends on.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.VideoSizeChanged) {
        val serialDescriptor: SerialDescriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        compositeEncoder.encodeIntElement(serialDescriptor, 0, value.width)
        compositeEncoder.encodeIntElement(serialDescriptor, 1, value.height)
        compositeEncoder.encodeFloatElement(serialDescriptor, 2, value.aspectRatio)
        compositeEncoder.endStructure(serialDescriptor)
    }
}
