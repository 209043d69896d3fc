/*
 * Writes an OfflineErrorCode as a single string primitive and supports only that direction.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.deficiency.OfflineErrorCode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object OfflineErrorCodeSerializer : KSerializer<OfflineErrorCode> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OfflineErrorCode", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: OfflineErrorCode) {
        // toString() keeps the output a string whatever type value has, matching the STRING
        // descriptor kind.
        encoder.encodeString(value.value.toString())
    }

    /**
     * Returns Nothing because it always throws, so any attempt to read an OfflineErrorCode with
     * this serializer fails.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of OfflineErrorCode not implemented")
    }
}
