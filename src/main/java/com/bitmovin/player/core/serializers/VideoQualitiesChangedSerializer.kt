/*
 * Reads and writes SourceEvent.VideoQualitiesChanged as a structure of two required list elements,
 * the old and the new video qualities. Each item is encoded by a contextually registered
 * VideoQuality serializer. Encoding always writes both lists. Decoding records each key in a
 * two-bit mask, throws a MissingFieldException naming any list that was absent, and then builds
 * the event from the two lists.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object VideoQualitiesChangedSerializer : KSerializer<SourceEvent.VideoQualitiesChanged> {
    /**
     * Wraps the contextual VideoQuality serializer, looked up in the format's serializers module,
     * in a list serializer shared by both elements.
     */
    private val qualities = ListSerializer(ContextualSerializer(VideoQuality::class))

    /**
     * Element 0 is the old list and element 1 the new one; serialize and deserialize both use
     * these indices.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.VideoQualitiesChanged",
            null,
            2,
        ).apply {
            addElement("oldVideoQualities")
            addElement("newVideoQualities")
        }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualitiesChanged) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, qualities, value.oldVideoQualities)
            encodeSerializableElement(descriptor, 1, qualities, value.newVideoQualities)
        }
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualitiesChanged {
        return decoder.decodeStructure(descriptor) {
            var oldVideoQualities: List<VideoQuality>? = null
            var newVideoQualities: List<VideoQuality>? = null
            // one bit per element that was read
            var seen = 0

            // Sequential decoders supply both lists in order, so both bits are set together.
            if (decodeSequentially()) {
                oldVideoQualities = decodeSerializableElement(descriptor, 0, qualities, null)
                newVideoQualities = decodeSerializableElement(descriptor, 1, qualities, null)
                seen = 3
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@loop
                        0 -> {
                            // On a repeated key, the list read so far is passed as the previous
                            // value.
                            oldVideoQualities =
                                decodeSerializableElement(descriptor, index, qualities, oldVideoQualities)
                            seen = seen or 1
                        }
                        1 -> {
                            newVideoQualities =
                                decodeSerializableElement(descriptor, index, qualities, newVideoQualities)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Example: {"newVideoQualities": []} gives seen = 2; 2 and 3 is 2, not 3, so the
            // exception names oldVideoQualities. An empty list still counts as present.
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, descriptor)
            }

            // Each bit is set only after its list was assigned a non-null value, so the assertions
            // cannot fail once the check has passed.
            SourceEvent.VideoQualitiesChanged(
                oldVideoQualities = oldVideoQualities!!,
                newVideoQualities = newVideoQualities!!,
            )
        }
    }
}
