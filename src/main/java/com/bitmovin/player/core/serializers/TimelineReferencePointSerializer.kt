/*
 * Encodes a TimelineReferencePoint as the string "start" or "end" and decodes it back, using a
 * primitive string descriptor. Decoding falls back to Start for any other string.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.source.TimelineReferencePoint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TimelineReferencePointSerializer : KSerializer<TimelineReferencePoint> {
    /**
     * The getter builds a new descriptor on each access instead of holding one.
     */
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("TimelineReferencePoint", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: TimelineReferencePoint) {
        val string = when (value) {
            TimelineReferencePoint.Start -> "start"
            TimelineReferencePoint.End -> "end"
        }
        encoder.encodeString(string)
    }

    /**
     * Only the exact lowercase strings map to their own constant, so "END" or an empty string
     * decodes to Start.
     */
    override fun deserialize(decoder: Decoder): TimelineReferencePoint {
        val string = decoder.decodeString()
        return when (string) {
            "start" -> TimelineReferencePoint.Start
            "end" -> TimelineReferencePoint.End
            else -> TimelineReferencePoint.Start
        }
    }
}
