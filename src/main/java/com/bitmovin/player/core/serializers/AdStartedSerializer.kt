/*
 * Converts PlayerEvent.AdStarted to and from kotlinx.serialization formats as a structure of eight
 * elements, with indices 0 to 7 fixed by descriptor. The same index for each field must be used in
 * descriptor, deserialize and serialize. Decoding either reads every element in index order or
 * loops over the indices the decoder reports, marking each element read in a bit mask. The seven
 * required elements must all appear, while ad may be absent and then stays null. Encoding writes
 * the elements in index order and leaves out a null ad unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The casts below turn nullable fallback serializers into KSerializer of the non-null type that
 * ContextualSerializer expects, which is the warning this suppresses.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdStartedSerializer : KSerializer<PlayerEvent.AdStarted> {

    override fun deserialize(decoder: Decoder): PlayerEvent.AdStarted {
        return decoder.decodeStructure(descriptor) {
            // These starting values are not read unless overwritten. The mask check further down
            // throws unless elements 0 to 6 were decoded, and only ad may keep its starting null.
            var clientType: AdSourceType? = null
            var clickThroughUrl: String? = null
            var indexInQueue = 0
            var duration = 0.0
            var timeOffset = 0.0
            var position: String? = null
            var skipOffset = 0.0
            var ad: Ad? = null
            // Bit mask of the elements that have been read
            var seen = 0

            // When the decoder says it supplies every element in descriptor order, each is read
            // once by index with no lookup. Null is passed as the earlier value because nothing
            // has been read yet.
            if (decodeSequentially()) {
                // ContextualSerializer first asks the format's serializers module for an
                // AdSourceType serializer and otherwise falls back to the class's own serializer
                // made nullable. An explicit null in the input therefore decodes to a null
                // clientType.
                clientType = decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(
                        AdSourceType::class,
                        AdSourceType.serializer().nullable as KSerializer<AdSourceType>,
                        emptyArray()
                    ),
                    null
                )
                clickThroughUrl = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                indexInQueue = decodeIntElement(descriptor, 2)
                duration = decodeDoubleElement(descriptor, 3)
                timeOffset = decodeDoubleElement(descriptor, 4)
                position = decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
                skipOffset = decodeDoubleElement(descriptor, 6)
                // Ad uses the same module lookup but with a polymorphic fallback, so the concrete
                // Ad class is chosen from the subclasses registered for Ad.
                ad = decodeNullableSerializableElement(
                    descriptor,
                    7,
                    ContextualSerializer(
                        Ad::class,
                        PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
                        emptyArray()
                    ),
                    null
                )
                // All eight bits are set (0xFF) because this branch read every element, ad
                // included.
                seen = 255
            } else {
                while (true) {
                    // Elements may arrive in any order or be missing. Each reported index selects
                    // one branch, DECODE_DONE ends the structure, and an index outside 0 to 7
                    // fails with UnknownFieldException.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // Passing the current clientType as the earlier value lets a repeated
                            // key be handed what was decoded before it.
                            clientType = decodeNullableSerializableElement(
                                descriptor,
                                0,
                                ContextualSerializer(
                                    AdSourceType::class,
                                    AdSourceType.serializer().nullable as KSerializer<AdSourceType>,
                                    emptyArray()
                                ),
                                clientType
                            )
                            seen = seen or 1
                        }
                        1 -> {
                            clickThroughUrl = decodeNullableSerializableElement(
                                descriptor,
                                1,
                                String.serializer(),
                                clickThroughUrl
                            )
                            seen = seen or 2
                        }
                        2 -> {
                            indexInQueue = decodeIntElement(descriptor, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            duration = decodeDoubleElement(descriptor, 3)
                            seen = seen or 8
                        }
                        4 -> {
                            timeOffset = decodeDoubleElement(descriptor, 4)
                            seen = seen or 0x10
                        }
                        5 -> {
                            position = decodeNullableSerializableElement(
                                descriptor,
                                5,
                                String.serializer(),
                                position
                            )
                            seen = seen or 0x20
                        }
                        6 -> {
                            skipOffset = decodeDoubleElement(descriptor, 6)
                            seen = seen or 0x40
                        }
                        7 -> {
                            ad = decodeNullableSerializableElement(
                                descriptor,
                                7,
                                ContextualSerializer(
                                    Ad::class,
                                    PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
                                    emptyArray()
                                ),
                                ad
                            )
                            seen = seen or 0x80
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // 0x7F covers bits 0 to 6, the seven required elements, and leaves out ad's bit 0x80
            // because ad is optional. For example, input without skipOffset gives seen 0xBF; 0xBF
            // and 0x7F is 0x3F, not 127, so throwMissingFieldException reports the field whose bit
            // is missing.
            if (127 != (seen and 0x7f)) {
                throwMissingFieldException(seen, 127, descriptor)
            }

            PlayerEvent.AdStarted(
                clientType = clientType,
                clickThroughUrl = clickThroughUrl,
                indexInQueue = indexInQueue,
                duration = duration,
                timeOffset = timeOffset,
                position = position,
                skipOffset = skipOffset,
                ad = ad,
            )
        }
    }

    /**
     * The element names and their order here define the indices 0 to 7 that both methods use; the
     * serial name is the event's full class name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdStarted",
        null,
        8
    ).apply {
        addElement("clientType", false)
        addElement("clickThroughUrl", false)
        addElement("indexInQueue", false)
        addElement("duration", false)
        addElement("timeOffset", false)
        addElement("position", false)
        addElement("skipOffset", false)
        // True marks ad as optional, which matches the 0x7F mask not requiring it.
        addElement("ad", true)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdStarted) {
        return encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(
                descriptor,
                0,
                ContextualSerializer(
                    AdSourceType::class,
                    AdSourceType.serializer().nullable as KSerializer<AdSourceType>,
                    emptyArray()
                ),
                value.clientType
            )
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clickThroughUrl)
            encodeIntElement(descriptor, 2, value.indexInQueue)
            encodeDoubleElement(descriptor, 3, value.duration)
            encodeDoubleElement(descriptor, 4, value.timeOffset)
            encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.position)
            encodeDoubleElement(descriptor, 6, value.skipOffset)
            // A null ad is skipped unless the format encodes defaults, while a non-null ad is
            // written every time. Output without ad therefore decodes back to a null ad.
            if (shouldEncodeElementDefault(descriptor, 7) || value.ad != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    7,
                    ContextualSerializer(
                        Ad::class,
                        PolymorphicSerializer(Ad::class).nullable as KSerializer<Ad>,
                        emptyArray()
                    ),
                    value.ad
                )
            }
        }
    }
}
