/*
 * Reads and writes VideoDownloadQualityChanged as a structure with sourceQuality at index 0 and
 * targetQuality at index 1. Both are VideoQuality values handled by ContextualSerializer and
 * resolved from the format's serializers module at run time. Both go through the nullable encode
 * and decode calls, so either quality may be null, yet deserialize still requires both keys to be
 * present. Decoding reads by fixed index in sequential mode or loops over the reported indices,
 * marks one bit per element, and checks the mask after endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent.VideoDownloadQualityChanged
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object VideoDownloadQualityChangedSerializer : KSerializer<VideoDownloadQualityChanged> {

    /**
     * The element order here fixes the indices 0 and 1 used by both deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.VideoDownloadQualityChanged") {
        element("sourceQuality", ContextualSerializer(VideoQuality::class).descriptor)
        element("targetQuality", ContextualSerializer(VideoQuality::class).descriptor)
    }

    override fun deserialize(decoder: Decoder): VideoDownloadQualityChanged {
        decoder.beginStructure(descriptor).run {
            var sourceQuality: VideoQuality? = null
            var targetQuality: VideoQuality? = null
            // One bit per element that has been read
            var seen = 0
            // Sequential mode delivers both elements in declared order, and either may decode to
            // null.
            if (decodeSequentially()) {
                sourceQuality = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(VideoQuality::class),
                    null
                )
                targetQuality = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(VideoQuality::class),
                    null
                )
                seen = 3
            } else {
                // Elements may arrive in either order; an index other than 0 or 1 throws
                // UnknownFieldException.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            break@loop
                        }
                        0 -> {
                            sourceQuality = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                ContextualSerializer(VideoQuality::class),
                                sourceQuality
                            )
                            seen = seen or 1
                        }
                        1 -> {
                            targetQuality = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                ContextualSerializer(VideoQuality::class),
                                targetQuality
                            )
                            seen = seen or 2
                        }
                        else -> {
                            throw UnknownFieldException(index)
                        }
                    }
                }
            }

            endStructure(descriptor)

            // Example: with only targetQuality present, seen = 2, and 2 and 3 is 2, so
            // sourceQuality is reported missing. With both keys present and null values, seen = 3
            // and the check passes.
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, descriptor)
            }

            // Both values are passed on as read, null included.
            return VideoDownloadQualityChanged(sourceQuality, targetQuality)
        }
    }

    override fun serialize(encoder: Encoder, value: VideoDownloadQualityChanged) {
        with(encoder.beginStructure(descriptor)) {
            // The nullable call lets a null quality be written. How the format writes that null
            // decides whether the key is present for the presence check in deserialize.
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(VideoQuality::class),
                value.sourceQuality
            )
            encodeNullableSerializableElement(
                descriptor,
                1,
                ContextualSerializer(VideoQuality::class),
                value.targetQuality
            )
            endStructure(descriptor)
        }
    }
}
