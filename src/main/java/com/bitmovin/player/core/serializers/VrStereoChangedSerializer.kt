/*
 * Hand-written serializer for the VrStereoChanged event, following the pattern of plugin-generated
 * serializers, with internal kotlinx helpers made reachable by the file-level suppressions. Both
 * directions work inside one beginStructure/endStructure pair over a one-element descriptor.
 * Deserialize records the fields it sees in a bitmask and rejects input that lacks stereo.
 * Serialize writes isStereo as element 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object VrStereoChangedSerializer : KSerializer<PlayerEvent.VrStereoChanged> {
    /**
     * The 1 is the element count. The false passed to addElement marks stereo as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.VrStereoChanged", null, 1,
    ).apply {
        addElement("stereo", false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.VrStereoChanged {
        val desc: SerialDescriptor = descriptor
        val composite = decoder.beginStructure(desc)
        var stereo: Boolean
        var bitfields: Int

        // Sequential decoding reads elements in index order with no index lookup, so stereo is
        // read directly and marked present.
        if (composite.decodeSequentially()) {
            stereo = composite.decodeBooleanElement(desc, 0)
            bitfields = 0b1
        } else {
            stereo = false
            bitfields = 0

            var t = 1
            // Otherwise, indices are read until -1. Any index other than 0 throws
            // UnknownFieldException.
            while (t != 0) when (val index = composite.decodeElementIndex(desc)) {
                -1 -> t = 0
                0 -> {
                    stereo = composite.decodeBooleanElement(desc, 0)
                    bitfields = bitfields or 0b1
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(desc)

        // Bit 0 records whether stereo was seen. For example, input {} leaves bitfields at 0, so
        // (0 and 1) is 0, which is not 1, and the missing-field exception is thrown.
        if (1 != bitfields and 0b1) throwMissingFieldException(bitfields, 1, desc)

        return PlayerEvent.VrStereoChanged(
            stereo,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.VrStereoChanged) {
        val desc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(desc)

        output.encodeBooleanElement(desc, 0, value.isStereo)

        output.endStructure(desc)
    }
}
