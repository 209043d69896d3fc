/*
 * Converts PlayerEvent.AdError to and from any kotlinx.serialization format by hand. The
 * descriptor lists four elements by index, and deserialize and serialize both address them through
 * those indices, so the descriptor order, the mask bits and the constructor arguments must stay
 * aligned. AdItem and AdConfig serializers are looked up at run time in the format's serializers
 * module through contextual serializers. AdConfig falls back to polymorphic handling when no
 * contextual entry is registered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AdErrorSerializer : KSerializer<PlayerEvent.AdError> {
    /**
     * The second argument of addElement marks an element as optional. adItem, code and message
     * must be present when decoding, while adConfig may be absent and then stays null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdError", null, 4).apply {
            addElement("adItem", false)
            addElement("code", false)
            addElement("message", false)
            addElement("adConfig", true)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdError {
        val dec = decoder.beginStructure(descriptor)
        // Bit i is set once element i has been read. For example, input holding adItem, code and
        // adConfig but no message ends with 0b1011.
        var bitMask0 = 0
        var local0: AdItem? = null
        var local1: Int = 0
        var local2: String? = null
        var local3: AdConfig? = null
        // Formats that report sequential decoding supply every element in descriptor order, so all
        // four are read directly and the mask is set to all ones without checking.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AdItem::class, null, emptyArray()), null)
            local1 = dec.decodeIntElement(descriptor, 1)
            local2 = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
            local3 = dec.decodeNullableSerializableElement(
                descriptor,
                3,
                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class).nullable as KSerializer<AdConfig>, emptyArray()),
                null
            )
            bitMask0 = 0b1111
        } else {
            // Otherwise elements arrive in any order until DECODE_DONE. A repeated element
            // overwrites the earlier value, and an index outside 0..3 aborts with
            // UnknownFieldException.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = (dec.decodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AdItem::class, null, emptyArray()), local0) as AdItem?)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        local1 = (dec.decodeIntElement(descriptor, 1) as Int)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        local2 = (dec.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2) as String?)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        local3 = (
                            dec.decodeNullableSerializableElement(
                                descriptor,
                                3,
                                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class).nullable as KSerializer<AdConfig>, emptyArray()),
                                local3
                            ) as AdConfig?
                            )
                        bitMask0 = bitMask0 or 0b1000
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // Only the low three bits are required. 0b1011 and 0b111 gives 0b011, so
        // throwMissingFieldException reports message as missing, while a missing adConfig (bit
        // 0b1000) passes.
        if (bitMask0 and 0b111 != 0b111) throwMissingFieldException(bitMask0, 7, descriptor)
        return PlayerEvent.AdError(local0, local1, local2, local3)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdError) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeNullableSerializableElement(descriptor, 0, ContextualSerializer(AdItem::class, null, emptyArray()), value.adItem)
        enc.encodeIntElement(descriptor, 1, value.code)
        enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.message)
        // adConfig is written only when it is non-null or the format asks for defaults to be
        // encoded. A null adConfig is therefore normally left out, and it decodes back to null
        // because that element is optional.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.adConfig != null) {
            enc.encodeNullableSerializableElement(
                descriptor,
                3,
                ContextualSerializer(AdConfig::class, PolymorphicSerializer(AdConfig::class).nullable as KSerializer<AdConfig>, emptyArray()),
                value.adConfig
            )
        }
        enc.endStructure(descriptor)
    }
}
