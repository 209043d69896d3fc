/*
 * Encodes Metadata by copying its entries, read by index from 0 up to length() minus one, into a
 * list and writing that list together with the start time as a MetadataSurrogate; decoding always
 * throws.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MetadataSerializer : KSerializer<Metadata> {
    override val descriptor: SerialDescriptor =
        MetadataSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: Metadata) {
        // The list is pre-sized to length(), and each get(i) is asserted non-null, so a null entry
        // at an in-range index throws during encoding.
        val entries = ArrayList<Metadata.Entry>(value.length())
        for (i in 0 until value.length()) {
            entries.add(value.get(i)!!)
        }
        encoder.encodeSerializableValue(MetadataSurrogate.serializer(),
            MetadataSurrogate(entries, value.startTime))
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing Metadata not implemented")
    }
}
