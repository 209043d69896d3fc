/*
 * Converts PlayerEvent.CastWaitingForDevice to and from a structure with one required element,
 * castPayload. The CastPayload serializer comes from the format's serializers module through a
 * contextual lookup with no fallback, so both directions fail when no entry is registered.
 * deserialize records with a one-bit mask whether the element was seen, checks it after
 * endStructure, and only then builds the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.CastPayload
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNUSED")
@OptIn(InternalSerializationApi::class)
internal object CastWaitingForDeviceSerializer : KSerializer<PlayerEvent.CastWaitingForDevice> {
    /**
     * castPayload is marked non-optional, so input without it is rejected rather than defaulted.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastWaitingForDevice", null, 1)
            .apply {
                addElement("castPayload", false)
            }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastWaitingForDevice {
        val dec = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var local0: CastPayload? = null
        // In sequential mode the format promises the element is present and in order, so it is
        // read once and the mask is set to 0b1 without verification.
        if (dec.decodeSequentially()) {
            local0 = dec.decodeSerializableElement(
                descriptor,
                0,
                ContextualSerializer(CastPayload::class, null, emptyArray()),
                null
            )
            bitMask0 = 0b1
        } else {
            // Non-sequential input is consumed until DECODE_DONE. Index 0 may appear more than
            // once, with the last value kept, and any other index throws UnknownFieldException.
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        local0 = (
                            dec.decodeSerializableElement(
                                descriptor,
                                0,
                                ContextualSerializer(CastPayload::class, null, emptyArray()),
                                local0
                            ) as CastPayload?
                            )
                        bitMask0 = bitMask0 or 0b1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        // A mask of 0 means castPayload was absent, and throwMissingFieldException names it using
        // the descriptor. Passing this check guarantees local0 was assigned before the non-null
        // assertion below.
        if (bitMask0 and 0b1 != 0b1) throwMissingFieldException(bitMask0, 1, descriptor)
        return PlayerEvent.CastWaitingForDevice(local0!!)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastWaitingForDevice) {
        val enc = encoder.beginStructure(descriptor)
        // castPayload is always written because the element has no default to skip.
        enc.encodeSerializableElement(descriptor, 0, ContextualSerializer(CastPayload::class, null, emptyArray()), value.castPayload)
        enc.endStructure(descriptor)
    }
}
