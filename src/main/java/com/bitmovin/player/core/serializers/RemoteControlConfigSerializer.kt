/*
 * Encodes a RemoteControlConfig as a flat structure of string elements: an optional
 * receiverStylesheetUrl first, then one element per customReceiverConfig entry, with each value
 * converted to text. Because the keys differ from value to value, serialize builds a throwaway
 * descriptor whose element indices line up with the writes. The structure itself is opened and
 * closed with the surrogate's descriptor. Decoding always throws.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.casting.RemoteControlConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RemoteControlConfigSerializer : KSerializer<RemoteControlConfig> {
    override val descriptor: SerialDescriptor =
        RemoteControlConfigSurrogate.serializer().descriptor

    override fun serialize(encoder: Encoder, value: RemoteControlConfig) {
        // The stylesheet is emitted only when value.receiverStylesheetUrl is non-null and the map does not already
        // hold that key, so it is never written twice.
        val shouldEncodeReceiverStylesheetUrl = value.receiverStylesheetUrl?.let {
            !value.customReceiverConfig.containsKey("receiverStylesheetUrl")
        } ?: false

        // Shifts the custom entries by one when index 0 is taken by the stylesheet URL; for
        // example, with the URL set and keys a and b, the entries go to indices 1 and 2.
        val parameterOffset = if (shouldEncodeReceiverStylesheetUrl) 1 else 0

        // Descriptor built per value: one string element per encoded entry
        val cd = buildClassSerialDescriptor("RemoteControlConfigSerializer") {
            if (shouldEncodeReceiverStylesheetUrl) {
                element<String>("receiverStylesheetUrl")
            }
            value.customReceiverConfig.keys.forEach { key ->
                element<String>(key)
            }
        }

        encoder.beginStructure(RemoteControlConfigSurrogate.serializer().descriptor).apply {
            if (shouldEncodeReceiverStylesheetUrl) {
                // The value is non-null here because shouldEncodeReceiverStylesheetUrl is true
                // only when it is set.
                encodeStringElement(cd, 0, "${value.receiverStylesheetUrl}")
            }

            // The keys are iterated a second time, so the element names and indices match only if
            // the map returns its keys in the same order both times.
            value.customReceiverConfig.keys.forEachIndexed { i, key ->
                encodeStringElement(cd, i + parameterOffset, "${value.customReceiverConfig[key]}")
            }

            endStructure(RemoteControlConfigSurrogate.serializer().descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing RemoteControlConfig not implemented")
    }
}
