/*
 * Converts PlayerEvent.AdSkipped to and from a structure whose only element, ad, is optional and
 * nullable. Ad values go through a ContextualSerializer, which uses an Ad serializer registered in
 * the format's serializers module and otherwise falls back to the nullable polymorphic Ad
 * serializer. deserialize accepts both sequential and indexed decoding and leaves ad null when the
 * element is absent. serialize leaves the element out when ad is null, unless the format asks for
 * defaults to be written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AdSkippedSerializer : KSerializer<PlayerEvent.AdSkipped> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdSkipped", null, 1).apply {
            // Marking the element optional lets input without an ad key decode, with ad staying
            // null.
            addElement("ad", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdSkipped {
        var ad: Ad? = null
        // bit mask of the elements read so far
        var seen = 0
        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // Passing null as the previous value means nothing is merged: the decoded Ad, or
                // null, is taken as it is.
                ad = decodeNullableSerializableElement(
                    descriptor,
                    index = 0,
                    // contextual lookup, falling back to the nullable polymorphic serializer
                    ContextualSerializer(
                        Ad::class,
                        PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
                        emptyArray(),
                    ),
                    null,
                )
                seen = 1
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            // Here the value read so far is passed as the previous value, so a
                            // repeated ad key is decoded with the earlier result handed to the
                            // decoder.
                            ad = decodeNullableSerializableElement(
                                descriptor,
                                index = 0,
                                ContextualSerializer(
                                    Ad::class,
                                    PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
                                    emptyArray(),
                                ),
                                ad,
                            )
                            seen = seen or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // No bit is required: seen and 0 is always 0, so this check never throws. An absent ad
        // yields AdSkipped(ad = null).
        if ((seen and 0) != 0) {
            throwMissingFieldException(seen, 0, descriptor)
        }
        return PlayerEvent.AdSkipped(
            ad = ad,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdSkipped) {
        encoder.encodeStructure(descriptor) {
            // A non-null ad is always written. A null ad is skipped unless
            // shouldEncodeElementDefault returns true, as it does for JSON configured with
            // encodeDefaults.
            if (shouldEncodeElementDefault(descriptor, index = 0) || value.ad != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    index = 0,
                    ContextualSerializer(
                        Ad::class,
                        PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
                        emptyArray(),
                    ),
                    value.ad,
                )
            }
        }
    }
}
