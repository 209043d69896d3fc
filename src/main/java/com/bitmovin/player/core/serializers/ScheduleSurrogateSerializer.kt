/*
 * Encodes the schedule of a ScheduleSurrogate as a structure whose element names are the positions
 * "0", "1" and so on. Each AdItem is written with AdItemSerializer, and decoding throws.
 */
package com.bitmovin.player.core.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ScheduleSurrogateSerializer : KSerializer<ScheduleSurrogate> {

    /**
     * This fixed descriptor declares no elements; serialize encodes against a descriptor built for
     * each value instead.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("ScheduleSurrogateDescriptor")

    override fun deserialize(decoder: Decoder): Nothing = throw NotImplementedError("Deserializing ScheduleSurrogate not implemented")

    override fun serialize(encoder: Encoder, value: ScheduleSurrogate) {
        // The element count depends on the schedule, so the descriptor is built for each value
        val scheduleDescriptor: SerialDescriptor = buildClassSerialDescriptor("ScheduleSurrogateDescriptor") {
            // Example: a schedule of two items yields elements named "0" and "1" at indices 0 and
            // 1.
            value.schedule.forEachIndexed { index, _ ->
                element(index.toString(), AdItemSerializer.descriptor)
            }
        }
        encoder.beginStructure(scheduleDescriptor).apply {
            // elementIndex counts up in the same iteration order used to build the descriptor, so
            // each item lands on the element named after its position.
            var elementIndex = 0

            value.schedule.forEach { adItem ->
                encodeSerializableElement(
                    scheduleDescriptor,
                    elementIndex++,
                    AdItemSerializer,
                    adItem
                )
            }

            endStructure(scheduleDescriptor)
        }
    }
}
