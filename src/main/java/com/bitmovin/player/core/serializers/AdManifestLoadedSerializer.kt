/*
 * Converts a PlayerEvent.AdManifestLoaded to and from a three-element structure of adConfig,
 * adBreak and downloadTime, with names and indices fixed by the descriptor at the end of the
 * object. Both ad objects go through a ContextualSerializer that falls back to a
 * PolymorphicSerializer, so the format's serializers module decides their concrete shape. Decoding
 * fills local variables and records each index that arrives in a bit mask. It then checks that the
 * required elements are present before building the event. Encoding writes the same indices in
 * order and may leave out a null adBreak.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.UnknownFieldException

internal object AdManifestLoadedSerializer : KSerializer<PlayerEvent.AdManifestLoaded> {

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): PlayerEvent.AdManifestLoaded {
        var adConfig: AdConfig? = null
        var adBreak: AdBreak? = null
        // Starts at 0, but this is not treated as a default: bit 4 must still be seen, because the
        // mask 5 below requires index 2.
        var downloadTime = 0L
        // Bit mask of the elements read so far
        var seen = 0

        decoder.decodeStructure(descriptor) {
            // In sequential mode the decoder supplies every element in descriptor order without
            // indices, so all three are read straight through and the mask is set to 7 (bits 1, 2
            // and 4).
            if (decodeSequentially()) {
                adConfig = decodeSerializableElement(
                    descriptor,
                    0,
                    ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()),
                )
                adBreak = decodeNullableSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        emptyArray(),
                    ),
                )
                downloadTime = decodeLongElement(descriptor, 2)
                seen = 7
            } else {
                // Otherwise elements may come in any order or be absent. Each index sets its own
                // bit, and an index outside 0 to 2 stops decoding with UnknownFieldException.
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            // The current value is passed as previousValue, which the deserializer
                            // may use when index 0 appears more than once.
                            adConfig = decodeSerializableElement(
                                descriptor,
                                index,
                                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()),
                                adConfig,
                            )
                            seen = seen or 1
                        }
                        1 -> {
                            // The nullable cast lets this element decode to null, so bit 2 is set
                            // even when the stored adBreak ends up null.
                            adBreak = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                ContextualSerializer(
                                    AdBreak::class,
                                    PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                                    emptyArray(),
                                ),
                                adBreak,
                            )
                            seen = seen or 2
                        }
                        2 -> {
                            downloadTime = decodeLongElement(descriptor, index)
                            seen = seen or 4
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Mask 5 is bits 1 and 4, so adConfig and downloadTime are required and adBreak is not.
        // For example, seen = 6 (adBreak and downloadTime only) gives 6 and 5 = 4, and the
        // exception reports adConfig before the !! below can fail.
        if ((seen and 5) != 5) {
            throwMissingFieldException(seen, 5, descriptor)
        }

        return PlayerEvent.AdManifestLoaded(adConfig!!, adBreak, downloadTime)
    }

    @Suppress("UNCHECKED_CAST")
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: PlayerEvent.AdManifestLoaded) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()),
                value.adConfig,
            )
            // A null adBreak is written only when the format asks for default values; otherwise
            // the key is left out, which decoding accepts because index 1 is not in the required
            // mask.
            if (shouldEncodeElementDefault(descriptor, 1) || value.adBreak != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    ContextualSerializer(
                        AdBreak::class,
                        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
                        emptyArray(),
                    ),
                    value.adBreak,
                )
            }
            encodeLongElement(descriptor, 2, value.downloadTime)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdManifestLoaded",
        null,
        3,
    ) {
        // Element order here defines indices 0, 1 and 2 used above; adBreak is flagged optional,
        // matching its omission during encoding.
        init {
            addElement("adConfig")
            addElement("adBreak", true)
            addElement("downloadTime")
        }
    }
}
