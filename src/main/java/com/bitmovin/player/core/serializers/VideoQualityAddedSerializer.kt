/*
 * Serializes the VideoQualityAdded event as a structure with one required element, videoQuality,
 * and rebuilds the event from it. Decoding reads that element either sequentially or by index and
 * records it in seen1. It fails if the element was never seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent.VideoQualityAdded
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object VideoQualityAddedSerializer : KSerializer<VideoQualityAdded> {
    /**
     * With fallbackSerializer null, encoding or decoding a VideoQuality throws unless the format's
     * serializers module registers a contextual serializer for VideoQuality.
     */
    private val videoQualitySerializer = ContextualSerializer(
        serializableClass = VideoQuality::class,
        fallbackSerializer = null,
        typeArgumentsSerializers = arrayOf()
    )

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bitmovin.player.api.event.SourceEvent.VideoQualityAdded",
        generatedSerializer = null,
        elementsCount = 1
    ).apply {
        // false makes the element required, which the seen1 check in deserialize enforces.
        addElement("videoQuality", false)
    }

    override fun deserialize(decoder: Decoder): VideoQualityAdded {
        val composite = decoder.beginStructure(descriptor)
        var videoQuality: VideoQuality? = null
        var seen1 = 0
        var index: Int
        if (composite.decodeSequentially()) {
            videoQuality = composite.decodeSerializableElement(descriptor, 0, videoQualitySerializer, null)
            seen1 = 1 or seen1
        } else {
            var forever = true
            while (forever) {
                index = composite.decodeElementIndex(descriptor)
                when {
                    index == CompositeDecoder.DECODE_DONE -> {
                        forever = false
                    }
                    index == 0 -> {
                        // The current value is passed as the previous one, so a repeated
                        // videoQuality element is decoded against the earlier one.
                        videoQuality = composite.decodeSerializableElement(descriptor, 0, videoQualitySerializer, videoQuality)
                        seen1 = 1 or seen1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        composite.endStructure(descriptor)
        // For example, an empty structure leaves seen1 = 0, and 0 and 1 = 0, so a missing-field
        // error names videoQuality.
        if (1 != (seen1 and 1)) {
            throwMissingFieldException(seen1, 1, descriptor)
        }
        // The !! cannot fail here, because bit 1 is set only after decodeSerializableElement has
        // assigned a VideoQuality.
        return VideoQualityAdded(
            videoQuality!!
        )
    }

    override fun serialize(encoder: Encoder, value: VideoQualityAdded) {
        val composite = encoder.beginStructure(descriptor)

        // The same contextual serializer is used for writing, so encoding fails in the same way as
        // decoding when none is registered.
        composite.encodeSerializableElement(descriptor, 0, videoQualitySerializer, value.videoQuality)
        composite.endStructure(descriptor)
    }
}
