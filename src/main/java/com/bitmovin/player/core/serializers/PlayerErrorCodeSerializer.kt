/*
 * Encodes a player error code as its bare integer value, so a code whose value is 1000 is written
 * as the number 1000 and not as an object or a name.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object PlayerErrorCodeSerializer : KSerializer<PlayerErrorCode> {
    /**
     * The INT primitive descriptor tells formats to expect a single number, which is what
     * encodeInt writes.
     */
    override val descriptor = PrimitiveSerialDescriptor("PlayerErrorCode", PrimitiveKind.INT)
    override fun deserialize(decoder: Decoder): Nothing =
        throw NotImplementedError("Deserialization of PlayerErrorCode not implemented")

    override fun serialize(encoder: Encoder, value: PlayerErrorCode) {
        encoder.encodeInt(value.value)
    }
}
