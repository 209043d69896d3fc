/*
 * Converts LowLatencySynchronizationConfig to and from a three-element structure.
 * playbackRateThreshold and seekThreshold are optional doubles, and playbackRate is a required
 * float. Decoding tracks in a bit mask which elements arrived, throws when playbackRate is absent,
 * and substitutes 1.0 and 4.0 for missing thresholds. Encoding mirrors this by skipping a
 * threshold equal to that same fallback unless the format asks for defaults. The fallback values
 * in deserialize and serialize therefore have to stay equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object LowLatencySynchronizationConfigSerializer : KSerializer<LowLatencySynchronizationConfig> {
    /**
     * The element order fixes indices 0, 1 and 2 for both methods; only playbackRate is marked
     * required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.live.LowLatencySynchronizationConfig", null, 3).apply {
            addElement("playbackRateThreshold", true)
            addElement("seekThreshold", true)
            addElement("playbackRate", false)
        }

    override fun deserialize(decoder: Decoder): LowLatencySynchronizationConfig {
        var playbackRateThreshold: Double? = null
        var seekThreshold: Double? = null
        var playbackRate: Float? = null
        // Bit mask of the elements that were decoded: 1 for playbackRateThreshold, 2 for
        // seekThreshold, 4 for playbackRate.
        var obj: Int
        decoder.beginStructure(descriptor).run {
            if (decodeSequentially()) { // sequential decoding protocol
                playbackRateThreshold = decodeDoubleElement(descriptor, 0)
                seekThreshold = decodeDoubleElement(descriptor, 1)
                playbackRate = decodeFloatElement(descriptor, 2)
                // Sequential mode reads all three elements, so obj = 1 or 2 or 4 = 7.
                obj = 7
            } else {
                var done = false
                obj = 0
                while (!done) {
                    // Elements may arrive in any order, and an index outside 0 to 2 throws
                    // UnknownFieldException.
                    val i = decodeElementIndex(descriptor)
                    when (i) {
                        0 -> {
                            playbackRateThreshold = decodeDoubleElement(descriptor, 0); obj = obj or 1
                        }
                        1 -> {
                            seekThreshold = decodeDoubleElement(descriptor, 1); obj = obj or 2
                        }
                        2 -> {
                            playbackRate = decodeFloatElement(descriptor, 2); obj = obj or 4
                        }
                        CompositeDecoder.DECODE_DONE -> done = true
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            endStructure(descriptor)
        }

        // Fields Assignment
        if (4 != obj and 4) throwMissingFieldException(obj, 4, descriptor)
        // With obj = 5 (first threshold and rate read), seekThreshold falls back to 4.0 while
        // playbackRateThreshold keeps its decoded value; the check above guarantees bit 4, so
        // playbackRate!! is non-null.
        return LowLatencySynchronizationConfig(
            if (1 == obj and 1) (playbackRateThreshold!!) else 1.0,
            if (2 == obj and 2) (seekThreshold!!) else 4.0,
            playbackRate!!
        )
    }

    override fun serialize(encoder: Encoder, value: LowLatencySynchronizationConfig) {
        encoder.beginStructure(descriptor).run {
            // A threshold equal to its fallback is omitted, for example 1.0 is not written but 1.5
            // is; decoding then restores the omitted value.
            if (shouldEncodeElementDefault(descriptor, 0) || value.playbackRateThreshold != 1.0) {
                encodeDoubleElement(descriptor, 0, value.playbackRateThreshold)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.seekThreshold != 4.0) {
                encodeDoubleElement(descriptor, 1, value.seekThreshold)
            }
            // playbackRate is required, so it is written unconditionally.
            encodeFloatElement(descriptor, 2, value.playbackRate)
            endStructure(descriptor)
        }
    }
}
