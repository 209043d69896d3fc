/*
 * Writes DefaultImaAdData by copying its fields into an AdDataSurrogate and encoding that with the
 * surrogate's generated serializer. The descriptor comes from the same surrogate serializer, so
 * the declared schema matches what serialize writes.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.core.advertising.DefaultImaAdData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DefaultImaAdDataSerializer : KSerializer<DefaultImaAdData> {
    override val descriptor: SerialDescriptor = AdDataSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing DefaultImaAdData not implemented")
    }

    override fun serialize(encoder: Encoder, value: DefaultImaAdData) {
        val surrogate = value.run {
            // The nineteen values are passed by position, so their order must follow the
            // AdDataSurrogate constructor. Reordering that constructor would silently swap fields
            // of the same type.
            AdDataSurrogate(
                mimeType,
                bitrate,
                minBitrate,
                maxBitrate,
                dealId,
                traffickingParameters,
                adTitle,
                adSystem,
                wrapperAdIds,
                adDescription,
                advertiser,
                apiFramework,
                creative,
                mediaFileId,
                delivery,
                codec,
                minSuggestedDuration,
                pricing,
                survey
            )
        }

        encoder.encodeSerializableValue(AdDataSurrogate.serializer(), surrogate)
    }
}
