/*
 * Reads and writes PlayerEvent.VideoPlaybackQualityChanged as a structure of two required
 * elements, sourceQuality and targetQuality. Both are nullable VideoQuality values encoded by a
 * contextually registered serializer. Encoding always writes both, nulls included. Decoding tracks
 * each key in a two-bit mask and throws a MissingFieldException unless both keys appeared, even if
 * their values were null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object VideoPlaybackQualityChangedSerializer : KSerializer<PlayerEvent.VideoPlaybackQualityChanged> {
    /**
     * One contextual serializer, resolved through the format's serializers module, serves both
     * elements.
     */
    private val quality = ContextualSerializer(VideoQuality::class)

    /**
     * Neither element is optional, so a key must be present even when its value is null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.PlayerEvent.VideoPlaybackQualityChanged",
            null,
            2,
        ).apply {
            addElement("sourceQuality")
            addElement("targetQuality")
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VideoPlaybackQualityChanged) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, quality, value.sourceQuality)
            encodeNullableSerializableElement(descriptor, 1, quality, value.targetQuality)
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.VideoPlaybackQualityChanged {
        return decoder.decodeStructure(descriptor) {
            var sourceQuality: VideoQuality? = null
            var targetQuality: VideoQuality? = null
            // one bit per element that was read
            var seen = 0

            // Sequential decoders supply both elements in order, so both bits are set together.
            if (decodeSequentially()) {
                sourceQuality = decodeNullableSerializableElement(descriptor, 0, quality, null)
                targetQuality = decodeNullableSerializableElement(descriptor, 1, quality, null)
                seen = 3
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@loop
                        0 -> {
                            // A repeated key passes the earlier value as the previous one.
                            sourceQuality =
                                decodeNullableSerializableElement(descriptor, index, quality, sourceQuality)
                            seen = seen or 1
                        }
                        1 -> {
                            targetQuality =
                                decodeNullableSerializableElement(descriptor, index, quality, targetQuality)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Example: input with only sourceQuality gives seen = 1; 1 and 3 is 1, not 3, so the
            // exception names targetQuality. Input with both keys set to null gives seen = 3 and
            // passes.
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, descriptor)
            }

            // No assertion is needed, because the event accepts null for both qualities.
            PlayerEvent.VideoPlaybackQualityChanged(
                sourceQuality = sourceQuality,
                targetQuality = targetQuality,
            )
        }
    }
}
