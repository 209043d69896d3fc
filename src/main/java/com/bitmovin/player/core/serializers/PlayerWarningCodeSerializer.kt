/*
 * Encodes a PlayerWarningCode as a bare integer taken from its value property, so it appears as a
 * plain number wherever it is embedded, such as the code element of the player warning serializer.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PlayerWarningCodeSerializer : KSerializer<PlayerWarningCode> {
    /**
     * The INT kind here must agree with the encodeInt call in serialize.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("PlayerWarningCode", PrimitiveKind.INT)

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of PlayerWarningCode not implemented")
    }

    override fun serialize(encoder: Encoder, value: PlayerWarningCode) {
        encoder.encodeInt(value.value)
    }
}
