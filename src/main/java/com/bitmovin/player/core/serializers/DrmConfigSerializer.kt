/*
 * Maps DrmConfig to and from a DrmConfigSurrogate, and uses the surrogate's serializer and
 * descriptor for the actual format work.
 */
package com.bitmovin.player.core.serializers

import android.annotation.SuppressLint
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object DrmConfigSerializer : KSerializer<DrmConfig> {

    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = DrmConfigSurrogate.serializer().descriptor

    @SuppressLint("NewApi")
    override fun deserialize(decoder: Decoder): DrmConfig {
        val surrogate = decoder.decodeSerializableValue(DrmConfigSurrogate.serializer())
        // Clear-key entries take priority: when the surrogate has them, a ClearKeyConfig is built
        // from them. Any other input, including one with no Widevine part, becomes a
        // WidevineConfig whose license URL and headers may be null.
        return when {
            surrogate.getClearKeyEntries() != null -> {
                ClearKeyConfig(*surrogate.getClearKeyEntries()!!.toTypedArray())
            }
            else -> {
                WidevineConfig(surrogate.getWidevine()?.licenseUrl).apply {
                    // Each header becomes a pair, and the pairs are collected into a mutable map;
                    // if two headers yield the same key, associate keeps the last one.
                    httpHeaders = surrogate.getWidevine()?.headers?.associate { header -> header.toPair() }?.toMutableMap()
                }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: DrmConfig) {
        // Only ClearKeyConfig gets the entries list. Every other DrmConfig is stored by license
        // URL and headers alone, so it comes back from deserialize as a WidevineConfig.
        val surrogate = when (value) {
            is ClearKeyConfig -> DrmConfigSurrogate(
                null,
                null,
                value.entries.toList(),
            )
            else -> DrmConfigSurrogate(
                value.licenseUrl,
                value.httpHeaders,
            )
        }
        encoder.encodeSerializableValue(DrmConfigSurrogate.serializer(), surrogate)
    }
}
