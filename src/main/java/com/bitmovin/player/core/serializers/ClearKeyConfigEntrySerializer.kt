/*
 * Converts a ClearKeyConfigEntry to and from a two-element structure with kotlinx.serialization.
 * The structure has a required string "key" at index 0 and an optional, nullable "kid" at index 1.
 * The descriptor, deserialize and serialize all rely on the same element order, so the names and
 * indices must stay aligned across the three. Decoding records in a bit mask which elements
 * arrived and throws when "key" is absent. Encoding leaves out a null "kid" unless the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import android.annotation.TargetApi
import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@TargetApi(21)
@OptIn(InternalSerializationApi::class)
object ClearKeyConfigEntrySerializer : KSerializer<ClearKeyConfigEntry> {

    /**
     * The element count of 2 must equal the number of addElement calls below, and their order
     * fixes the indices 0 and 1 used by both deserialize and serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.drm.ClearKeyConfigEntry",
        null,
        2
    ).apply {
        addElement("key", isOptional = false)
        addElement("kid", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ClearKeyConfigEntry {
        var key: String? = null
        var kid: String? = null
        // Bit mask of the elements that were decoded: 1 for key, 2 for kid.
        var obj: Int
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) { // sequential decoding protocol
                key = decodeStringElement(descriptor, 0)
                kid = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                // Sequential mode reads every element in order, so both bits are set at once (1 or
                // 2 = 3).
                obj = 3
            } else {
                var done = false
                obj = 0
                while (!done) {
                    val i = decodeElementIndex(descriptor)
                    when (i) {
                        0 -> {
                            key = decodeStringElement(descriptor, 0); obj = obj or 1
                        }
                        1 -> {
                            // A repeated kid element overwrites the earlier value and sets the
                            // same bit again.
                            kid = decodeNullableSerializableElement(descriptor, 1, String.serializer(), kid); obj = obj or 2
                        }
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            endStructure(descriptor)
        }

        // Fields Assignment
        if (1 != obj and 1) throwMissingFieldException(obj, 1, descriptor)
        // The check above throws when bit 1 is unset, for example obj = 2 when only kid was read,
        // so key!! never sees null here; kid falls back to null when bit 2 is unset.
        return ClearKeyConfigEntry(
            key!!,
            if (2 == obj and 2) (kid) else null
        )
    }

    override fun serialize(encoder: Encoder, value: ClearKeyConfigEntry) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.key)
            // A null kid is written only when the encoder asks for defaults, which matches its
            // optional flag: decoding input without kid yields null.
            if (shouldEncodeElementDefault(descriptor, 1) || value.kid != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.kid)
            endStructure(descriptor)
        }
    }
}
