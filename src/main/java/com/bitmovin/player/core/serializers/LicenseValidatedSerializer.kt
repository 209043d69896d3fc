/*
 * Encodes and decodes the LicenseValidated player event as a structure with one required element,
 * data, whose serializer is looked up in the format's serializers module at run time. Both
 * directions build a ContextualSerializer for LicenseData with no fallback, so a module without a
 * LicenseData serializer makes either call fail. Decoding records the element in bit 0x1 and
 * rejects input without it before building the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.LicenseData
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object LicenseValidatedSerializer : KSerializer<PlayerEvent.LicenseValidated> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.LicenseValidated", null, 1).apply {
        addElement("data", false)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.LicenseValidated {
        val desc = descriptor
        val c = decoder.beginStructure(desc)
        var data: LicenseData? = null
        var flags = 0
        var done = false
        if (c.decodeSequentially()) {
            // Sequential formats guarantee the single element is present, so flags is set to 1
            // without a check.
            data = c.decodeSerializableElement(desc, 0, ContextualSerializer(LicenseData::class, null, emptyArray()), null)
            flags = 1
        } else {
            while (!done) {
                when (val i = c.decodeElementIndex(desc)) {
                    -1 -> done = true
                    0 -> { data = c.decodeSerializableElement(desc, 0, ContextualSerializer(LicenseData::class, null, emptyArray()), data); flags = flags or 0x1 }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        c.endStructure(desc)
        // Parsed as (flags and 0x1) != 1, because infix and binds tighter than !=. Input with no
        // data key leaves flags at 0 and throws here.
        if (flags and 0x1 != 1) {
            throwMissingFieldException(flags, 1, descriptor)
        }
        // The check above ensures data was decoded, and decodeSerializableElement returns a
        // non-null value.
        return PlayerEvent.LicenseValidated(data!!)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.LicenseValidated) {
        val desc = descriptor
        val c = encoder.beginStructure(desc)
        c.encodeSerializableElement(desc, 0, ContextualSerializer(LicenseData::class, null, emptyArray()), value.data)
        c.endStructure(desc)
    }
}
