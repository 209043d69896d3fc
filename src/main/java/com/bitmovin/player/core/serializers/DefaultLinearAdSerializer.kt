/*
 * Writes a DefaultLinearAd through kotlinx.serialization by copying its fields into a
 * DefaultLinearAdSurrogate and encoding that surrogate, so the output follows the format of the
 * surrogate's generated serializer.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.advertising.DefaultLinearAd
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultLinearAdSerializer : KSerializer<DefaultLinearAd> {
    /**
     * The descriptor is taken from the surrogate so that the declared shape matches exactly what
     * serialize writes.
     */
    override val descriptor = DefaultLinearAdSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DefaultLinearAd not implemented")
    }

    override fun serialize(encoder: Encoder, value: DefaultLinearAd) {
        // Each listed field is copied by name, so a field missing here is absent from the encoded
        // output.
        val surrogate = DefaultLinearAdSurrogate(
            width = value.width,
            height = value.height,
            isLinear = value.isLinear,
            id = value.id,
            mediaFileUrl = value.mediaFileUrl,
            clickThroughUrl = value.clickThroughUrl,
            data = value.data,
            duration = value.duration,
            skippableAfter = value.skippableAfter,
        )

        encoder.encodeSerializableValue(DefaultLinearAdSurrogate.serializer(), surrogate)
    }
}
