/*
 * Writes an OfflineWarningCode as one primitive string value, using the code's value property, and
 * describes it as a STRING primitive named OfflineWarningCode.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.OfflineWarningCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OfflineWarningCodeSerializer : KSerializer<OfflineWarningCode> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OfflineWarningCode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OfflineWarningCode) {
        // Whatever type value has, its toString() text is what gets written, so formats such as
        // JSON emit it as a string rather than a number.
        encoder.encodeString(value.value.toString())
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of OfflineWarningCode not implemented")
    }
}
