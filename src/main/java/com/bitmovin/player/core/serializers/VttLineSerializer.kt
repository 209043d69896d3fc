/*
 * Encodes a WebVTT line setting as a number or the literal string "auto", and does not support
 * decoding.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.media.subtitle.vtt.VttLine
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object VttLineSerializer : KSerializer<VttLine> {
    override val descriptor: SerialDescriptor = VttLine.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing VttLine not implemented")
    }

    override fun serialize(encoder: Encoder, value: VttLine) {
        // Only a LineValue carries a number, so a LineValue of 2.0 is written as 2.0, while every
        // other VttLine case falls through to "auto".
        if (value is VttLine.LineValue) {
            encoder.encodeDouble(value.value)
        } else {
            encoder.encodeString("auto")
        }
    }
}
