/*
 * Converts the ad-linearity-changed player event to and from a structure with one required boolean
 * element, isLinear, at index 0. Both directions share the descriptor built once below.
 * deserialize reads the element either sequentially or by index and records it in a bit mask. It
 * then rejects input where the element never appeared, while serialize writes the value back into
 * the same slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AdLinearityChangedSerializer : KSerializer<PlayerEvent.AdLinearityChanged> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.PlayerEvent.AdLinearityChanged",
            null,
            1,
        ).apply {
            // The false flag marks isLinear as required, which is why deserialize fails when it is
            // absent.
            addElement("isLinear", false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdLinearityChanged {
        var local0: Boolean? = null
        // Bit 0 is set once isLinear has been read; the check after endStructure compares it with
        // 0b1.
        var seen0: Int = 0

        val desc = descriptor
        val input = decoder.beginStructure(desc)

        if (input.decodeSequentially()) {
            local0 = input.decodeBooleanElement(desc, 0)

            seen0 = seen0 or 0b1
        } else {
            while (true) {
                when (val idx = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        local0 = input.decodeBooleanElement(desc, 0)

                        seen0 = seen0 or 0b1
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        input.endStructure(desc)
        // The infix and binds tighter than !=, so this reads 0b1 != (seen0 and 0b1). Input without
        // isLinear leaves seen0 at 0, so the masked value 0 differs from 0b1 and the missing-field
        // error is raised. Past this line local0 has been assigned.
        if (0b1 != seen0 and 0b1) throwMissingFieldException(seen0, 0b1, desc)

        return PlayerEvent.AdLinearityChanged(local0!!)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdLinearityChanged) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        output.encodeBooleanElement(desc, 0, value.isLinear)

        output.endStructure(desc)
    }
}
