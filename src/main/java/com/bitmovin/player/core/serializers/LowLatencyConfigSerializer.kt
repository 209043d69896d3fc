/*
 * Converts LowLatencyConfig to and from kotlinx.serialization formats using three optional
 * elements: targetLatency and two LowLatencySynchronizationConfig values. deserialize notes in
 * seen0 which elements were present and substitutes a default for each absent one. serialize
 * leaves out any element equal to that same default unless the encoder asks for defaults. The
 * defaults appear in both methods: 3.0, a playbackRate of 1.2f for catch-up and 0.95f for
 * fallback. They must be changed together, or a value left out on writing would come back
 * different on reading.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Force-disable linters for this code.
@Suppress("warnings", "all", "ktlint", "detekt")
@OptIn(InternalSerializationApi::class)
object LowLatencyConfigSerializer : KSerializer<LowLatencyConfig> {
    /**
     * All three elements are optional, in index order targetLatency, catchupConfig,
     * fallbackConfig.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.live.LowLatencyConfig", null, 3).apply {
        addElement("targetLatency", true)
        addElement("catchupConfig", true)
        addElement("fallbackConfig", true)
    }

    override fun deserialize(decoder: Decoder): LowLatencyConfig {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var localtargetLatency = 0.0
        var localcatchupConfig: LowLatencySynchronizationConfig? = null
        var localfallbackConfig: LowLatencySynchronizationConfig? = null

        if (dec.decodeSequentially()) {
            localtargetLatency = dec.decodeDoubleElement(descriptor, 0)
            localcatchupConfig = dec.decodeSerializableElement(descriptor, 1, ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()), null)
            localfallbackConfig = dec.decodeSerializableElement(descriptor, 2, ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()), null)
            // 0x7 sets bits 0x1, 0x2 and 0x4, one for each of the three elements.
            seen0 = seen0 or 0x7
        } else {
            loop@ while (true) {
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        localtargetLatency = dec.decodeDoubleElement(descriptor, 0)
                        seen0 = seen0 or 0x1
                    }
                    1 -> {
                        localcatchupConfig = dec.decodeSerializableElement(descriptor, 1, ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()), localcatchupConfig)
                        seen0 = seen0 or 0x2
                    }
                    2 -> {
                        localfallbackConfig = dec.decodeSerializableElement(descriptor, 2, ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()), localfallbackConfig)
                        seen0 = seen0 or 0x4
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        dec.endStructure(descriptor)
        // With no required elements the mask is 0, so seen0 and 0x0 is always 0 and this check
        // never throws.
        if (seen0 and 0x0 != 0) throwMissingFieldException(seen0, 0, descriptor)
        // For example, input holding only catchupConfig gives seen0 0x2. targetLatency then
        // becomes 3.0, catchupConfig keeps its decoded value and fallbackConfig becomes a config
        // with playbackRate 0.95f.
        val localtargetLatency2 = if (seen0 and 0x1 == 0) 3.0 else localtargetLatency
        val localcatchupConfig2 = if (seen0 and 0x2 == 0) LowLatencySynchronizationConfig(playbackRate = 1.2f) else localcatchupConfig
        val localfallbackConfig2 = if (seen0 and 0x4 == 0) LowLatencySynchronizationConfig(playbackRate = 0.95f) else localfallbackConfig

        // The non-null assertions hold because each config was either decoded or replaced above by
        // a new default instance.
        return LowLatencyConfig(localtargetLatency2, localcatchupConfig2!!, localfallbackConfig2!!)
    }

    override fun serialize(encoder: Encoder, value: LowLatencyConfig) {
        val enc = encoder.beginStructure(descriptor)
        // targetLatency is compared as a Double, so only exactly 3.0 counts as the default and is
        // skipped.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.targetLatency != 3.0) {
            enc.encodeDoubleElement(descriptor, 0, value.targetLatency)
        }
        // Each config is compared through equals with a newly built default instance, and a value
        // equal to it is skipped unless the encoder writes defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.catchupConfig != LowLatencySynchronizationConfig(playbackRate = 1.2f)) {
            enc.encodeSerializableElement(descriptor, 1, ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()), value.catchupConfig)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.fallbackConfig != LowLatencySynchronizationConfig(playbackRate = 0.95f)) {
            enc.encodeSerializableElement(descriptor, 2, ContextualSerializer(LowLatencySynchronizationConfig::class, null, emptyArray()), value.fallbackConfig)
        }
        enc.endStructure(descriptor)
    }
}
