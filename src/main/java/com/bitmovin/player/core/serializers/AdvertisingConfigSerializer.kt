/*
 * Encodes an AdvertisingConfig through AdvertisingConfigSurrogate. serialize copies imaUiElements
 * and wraps schedule in a ScheduleSurrogate. It then hands the surrogate to the surrogate's own
 * serializer. This object reports that serializer's descriptor, so the schema and the output shape
 * are both the surrogate's.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdvertisingConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AdvertisingConfigSerializer : KSerializer<AdvertisingConfig> {
    override val descriptor: SerialDescriptor = AdvertisingConfigSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: AdvertisingConfig) {
        val surrogate = AdvertisingConfigSurrogate(
            schedule = ScheduleSurrogate(schedule = value.schedule),
            imaUiElements = value.imaUiElements
        )
        encoder.encodeSerializableValue(AdvertisingConfigSurrogate.serializer(), surrogate)
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing AdvertisingConfig not implemented")
    }
}
