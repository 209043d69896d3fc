/*
 * Encodes a DefaultOverlayAd by copying its size, linearity, id, media and click-through URLs and
 * data into a DefaultOverlayAdSurrogate, then encoding that surrogate. Decoding is not supported.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.advertising.DefaultOverlayAd
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultOverlayAdSerializer : KSerializer<DefaultOverlayAd> {

    /**
     * Reusing the surrogate's descriptor makes the serial shape of DefaultOverlayAd the same as
     * the surrogate's fields.
     */
    override val descriptor: SerialDescriptor = DefaultOverlayAdSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: DefaultOverlayAd) {
        val surrogate = DefaultOverlayAdSurrogate(
            value.width,
            value.height,
            value.isLinear,
            value.id,
            value.mediaFileUrl,
            value.clickThroughUrl,
            value.data,
        )

        encoder.encodeSerializableValue(DefaultOverlayAdSurrogate.serializer(), surrogate)
    }

    /**
     * Returning Nothing satisfies KSerializer, while every decode attempt throws
     * NotImplementedError.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DefaultOverlayAd not implemented")
    }
}
