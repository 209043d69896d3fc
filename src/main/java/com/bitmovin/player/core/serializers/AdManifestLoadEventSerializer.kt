/*
 * Converts PlayerEvent.AdManifestLoad to and from kotlinx.serialization formats, with a required
 * adConfig element and an optional, nullable adBreak element. The descriptor fixes the element
 * names and indices that both deserialize and serialize use. deserialize records each element it
 * reads as a bit in seen0 and checks the required bit after the structure is closed. It then sets
 * an absent adBreak to null before building the event. Both values go through
 * ContextualSerializer, which prefers a serializer registered in the format's SerializersModule
 * and otherwise falls back to PolymorphicSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Force-disable linters for this code.
@Suppress("warnings", "all", "ktlint", "detekt")
@OptIn(InternalSerializationApi::class)
object AdManifestLoadEventSerializer : KSerializer<PlayerEvent.AdManifestLoad> {
    /**
     * Index 0 is adConfig and index 1 is adBreak. The second addElement argument marks only
     * adBreak as optional, and the numeric indices in both methods depend on this order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdManifestLoad", null, 2).apply {
        addElement("adConfig", false)
        addElement("adBreak", true)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdManifestLoad {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var localadConfig: AdConfig? = null
        var localadBreak: AdBreak? = null

        // A decoder that reports sequential decoding delivers every element in descriptor order,
        // so both are read directly and seen0 becomes 0x3, with both bits set.
        if (dec.decodeSequentially()) {
            localadConfig = dec.decodeSerializableElement(descriptor, 0, ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()), null)
            localadBreak = dec.decodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AdBreak::class, PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>, emptyArray()), null)
            seen0 = seen0 or 0x3
        } else {
            loop@ while (true) {
                // Otherwise elements arrive in any order until DECODE_DONE, and any index other
                // than 0 or 1 throws UnknownFieldException. A repeated element overwrites the
                // value read earlier.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        localadConfig = dec.decodeSerializableElement(descriptor, 0, ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()), localadConfig)
                        seen0 = seen0 or 0x1
                    }
                    1 -> {
                        localadBreak = dec.decodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AdBreak::class, PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>, emptyArray()), localadBreak)
                        seen0 = seen0 or 0x2
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        dec.endStructure(descriptor)
        // Only bit 0x1 is required. Input holding just adBreak leaves seen0 at 0x2, and 0x2 and
        // 0b1 is 0, so the missing-field exception names adConfig.
        if (0b1 != seen0 and 0b1) throwMissingFieldException(seen0, 0b1, descriptor)
        // When adBreak never arrived, the event gets null.
        val localadBreak2 = if (seen0 and 0x2 == 0) null else localadBreak

        return PlayerEvent.AdManifestLoad(localadConfig!!, localadBreak2)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdManifestLoad) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeSerializableElement(descriptor, 0, ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class), emptyArray()), value.adConfig)
        // A null adBreak is left out unless the encoder asks for default values to be written.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.adBreak != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, ContextualSerializer(AdBreak::class, PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>, emptyArray()), value.adBreak)
        }
        enc.endStructure(descriptor)
    }
}
