/*
 * Maps a VAST Creative to a structure of three elements, id, adId and universalAdId, and back
 * again. Both directions use the same indices: 0 and 1 are nullable Strings, and 2 is a nullable
 * UniversalAdId resolved contextually from the format's serializers module. Every element is
 * declared non-optional. deserialize therefore records each element it meets in a three-bit mask
 * and fails unless all three were present, even when their value is null. serialize always writes
 * all three, passing nulls through as explicit nulls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.Creative
import com.bitmovin.player.api.advertising.vast.UniversalAdId
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CreativeSerializer : KSerializer<Creative> {
    /**
     * Three elements, none flagged optional; their declared order defines the indices 0 to 2 used
     * throughout.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.advertising.vast.Creative", null, 3).apply {
            addElement("id", isOptional = false)
            addElement("adId", isOptional = false)
            addElement("universalAdId", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): Creative {
        // Before the mask check, null here means either not yet read or read as an explicit null.
        var id: String? = null
        var adId: String? = null
        var universalAdId: UniversalAdId? = null
        // bit mask of the elements read so far
        var seen = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                id = decodeNullableSerializableElement(descriptor, index = 0, String.serializer(), null)
                adId = decodeNullableSerializableElement(descriptor, index = 1, String.serializer(), null)
                universalAdId = decodeNullableSerializableElement(
                    descriptor,
                    index = 2,
                    ContextualSerializer(UniversalAdId::class, null, emptyArray()),
                    null,
                )
                // 7 is binary 111, marking all three elements as seen after a sequential read.
                seen = 7
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            id = decodeNullableSerializableElement(descriptor, index = 0, String.serializer(), id)
                            seen = seen or 1
                        }
                        1 -> {
                            adId = decodeNullableSerializableElement(descriptor, index = 1, String.serializer(), adId)
                            // Each element owns one bit: 1 for id, 2 for adId and 4 for
                            // universalAdId.
                            seen = seen or 2
                        }
                        2 -> {
                            universalAdId = decodeNullableSerializableElement(
                                descriptor,
                                index = 2,
                                ContextualSerializer(UniversalAdId::class, null, emptyArray()),
                                universalAdId,
                            )
                            seen = seen or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // For example, input with id and universalAdId but no adId gives seen = 1 or 4 = 5. Since
        // 5 and 7 is 5, not 7, the exception reports adId. An explicit null still sets its bit and
        // passes.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        return Creative(
            id = id,
            adId = adId,
            universalAdId = universalAdId,
        )
    }

    override fun serialize(encoder: Encoder, value: Creative) {
        encoder.encodeStructure(descriptor) {
            // Nulls are written as explicit nulls rather than skipped, so the output still carries
            // every key that deserialize demands.
            encodeNullableSerializableElement(descriptor, index = 0, String.serializer(), value.id)
            encodeNullableSerializableElement(descriptor, index = 1, String.serializer(), value.adId)
            encodeNullableSerializableElement(
                descriptor,
                index = 2,
                ContextualSerializer(UniversalAdId::class, null, emptyArray()),
                value.universalAdId,
            )
        }
    }
}
