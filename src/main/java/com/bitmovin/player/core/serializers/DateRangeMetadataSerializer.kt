/*
 * Writes DateRangeMetadata by copying its fields into a DateRangeMetadataSurrogate and encoding
 * that with the surrogate's generated serializer; reading is not supported and throws.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DateRangeMetadataSerializer : KSerializer<DateRangeMetadata> {
    /**
     * Borrowing the surrogate's descriptor keeps the declared schema identical to what serialize
     * writes.
     */
    override val descriptor: SerialDescriptor = DateRangeMetadataSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DateRangeMetadata not implemented")
    }

    override fun serialize(encoder: Encoder, value: DateRangeMetadata) {
        serializeMetadata(encoder, value)
    }

    private fun serializeMetadata(encoder: Encoder, value: DateRangeMetadata) {
        // Each field is copied by hand, so a field added to DateRangeMetadata is not written until
        // it is also added to the surrogate here.
        encoder.encodeSerializableValue(
            DateRangeMetadataSurrogate.serializer(),
            DateRangeMetadataSurrogate(
                id = value.id,
                classLabel = value.classLabel,
                startDate = value.startDate,
                duration = value.duration,
                plannedDuration = value.plannedDuration,
                endOnNext = value.endOnNext,
                clientAttributes = value.clientAttributes,
                type = value.type
            )
        )
    }
}
