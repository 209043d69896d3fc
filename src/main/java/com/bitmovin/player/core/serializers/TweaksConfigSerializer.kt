/*
 * Converts TweaksConfig, made of thirteen optional settings, to and from kotlinx.serialization
 * formats. Each element owns one bit in seen0, from 0x1 for index 0 up to 0x1000 for index 12.
 * deserialize sets a bit as each element arrives, then replaces every element whose bit is clear
 * with its default before calling the constructor with all thirteen values in descriptor order.
 * serialize skips any element equal to that same default unless the encoder asks for defaults, so
 * the defaults in the two methods must match or a round trip changes the value. The device list
 * uses ListSerializer over a ContextualSerializer for DeviceDescription, whose serializer has to
 * come from the SerializersModule.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.TweaksConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

// Force-disable linters for this code.
@Suppress("warnings", "all", "ktlint", "detekt")
@OptIn(InternalSerializationApi::class)
object TweaksConfigSerializer : KSerializer<TweaksConfig> {
    /**
     * All thirteen elements are optional. Their positions are the indices used in both methods and
     * the order of the constructor arguments, so inserting an element shifts every later index and
     * bit.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.api.TweaksConfig", null, 13).apply {
        addElement("timeChangedInterval", true)
        addElement("bandwidthEstimateWeightLimit", true)
        addElement("languagePropertyNormalization", true)
        addElement("localDynamicDashWindowUpdateInterval", true)
        addElement("useFiletypeExtractorFallbackForHls", true)
        addElement("useDrmSessionForClearPeriods", true)
        addElement("useDrmSessionForClearSources", true)
        addElement("shouldApplyTtmlRegionWorkaround", true)
        addElement("devicesThatRequireSurfaceWorkaround", true)
        addElement("enableImageMediaPlaylistThumbnailParsingForLive", true)
        addElement("enableExoPlayerDebugLogging", true)
        addElement("discardAdsWhileCasting", true)
        addElement("preferSoftwareDecodingForAds", true)
    }

    override fun deserialize(decoder: Decoder): TweaksConfig {
        val dec = decoder.beginStructure(descriptor)
        var seen0 = 0
        var localtimeChangedInterval = 0.0
        var localbandwidthEstimateWeightLimit = 0
        var locallanguagePropertyNormalization = false
        // This stays nullable because the element itself is nullable and its default is null.
        var locallocalDynamicDashWindowUpdateInterval: Double? = null
        var localuseFiletypeExtractorFallbackForHls = false
        var localuseDrmSessionForClearPeriods = false
        var localuseDrmSessionForClearSources = false
        var localshouldApplyTtmlRegionWorkaround = false
        // This is null only until the list is decoded or replaced by an empty list below.
        var localdevicesThatRequireSurfaceWorkaround: List<DeviceDescription>? = null
        var localenableImageMediaPlaylistThumbnailParsingForLive = false
        var localenableExoPlayerDebugLogging = false
        var localdiscardAdsWhileCasting = false
        var localpreferSoftwareDecodingForAds = false

        // Sequential decoders deliver all thirteen elements in order. 0x1FFF is the thirteen low
        // bits, one per element.
        if (dec.decodeSequentially()) {
            localtimeChangedInterval = dec.decodeDoubleElement(descriptor, 0)
            localbandwidthEstimateWeightLimit = dec.decodeIntElement(descriptor, 1)
            locallanguagePropertyNormalization = dec.decodeBooleanElement(descriptor, 2)
            // Double.serializer() on a nullable element accepts an explicit null as well as a
            // number.
            locallocalDynamicDashWindowUpdateInterval = dec.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), null)
            localuseFiletypeExtractorFallbackForHls = dec.decodeBooleanElement(descriptor, 4)
            localuseDrmSessionForClearPeriods = dec.decodeBooleanElement(descriptor, 5)
            localuseDrmSessionForClearSources = dec.decodeBooleanElement(descriptor, 6)
            localshouldApplyTtmlRegionWorkaround = dec.decodeBooleanElement(descriptor, 7)
            // The element serializer has a null fallback, so decoding or encoding devices throws
            // unless the SerializersModule registers a serializer for DeviceDescription.
            localdevicesThatRequireSurfaceWorkaround = dec.decodeSerializableElement(descriptor, 8, ListSerializer(ContextualSerializer(DeviceDescription::class, null, emptyArray())), null)
            localenableImageMediaPlaylistThumbnailParsingForLive = dec.decodeBooleanElement(descriptor, 9)
            localenableExoPlayerDebugLogging = dec.decodeBooleanElement(descriptor, 10)
            localdiscardAdsWhileCasting = dec.decodeBooleanElement(descriptor, 11)
            localpreferSoftwareDecodingForAds = dec.decodeBooleanElement(descriptor, 12)
            seen0 = seen0 or 0x1FFF
        } else {
            loop@ while (true) {
                // In the indexed path elements may arrive in any order, and any index outside 0 to
                // 12 throws UnknownFieldException.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        localtimeChangedInterval = dec.decodeDoubleElement(descriptor, 0)
                        seen0 = seen0 or 0x1
                    }
                    1 -> {
                        localbandwidthEstimateWeightLimit = dec.decodeIntElement(descriptor, 1)
                        seen0 = seen0 or 0x2
                    }
                    2 -> {
                        locallanguagePropertyNormalization = dec.decodeBooleanElement(descriptor, 2)
                        seen0 = seen0 or 0x4
                    }
                    3 -> {
                        locallocalDynamicDashWindowUpdateInterval = dec.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), locallocalDynamicDashWindowUpdateInterval)
                        seen0 = seen0 or 0x8
                    }
                    4 -> {
                        localuseFiletypeExtractorFallbackForHls = dec.decodeBooleanElement(descriptor, 4)
                        seen0 = seen0 or 0x10
                    }
                    5 -> {
                        localuseDrmSessionForClearPeriods = dec.decodeBooleanElement(descriptor, 5)
                        seen0 = seen0 or 0x20
                    }
                    6 -> {
                        localuseDrmSessionForClearSources = dec.decodeBooleanElement(descriptor, 6)
                        seen0 = seen0 or 0x40
                    }
                    7 -> {
                        localshouldApplyTtmlRegionWorkaround = dec.decodeBooleanElement(descriptor, 7)
                        seen0 = seen0 or 0x80
                    }
                    8 -> {
                        // The list decoded so far is passed as the previous value, which a format
                        // may merge with. Otherwise a repeated element replaces the earlier list.
                        localdevicesThatRequireSurfaceWorkaround = dec.decodeSerializableElement(descriptor, 8, ListSerializer(ContextualSerializer(DeviceDescription::class, null, emptyArray())), localdevicesThatRequireSurfaceWorkaround)
                        seen0 = seen0 or 0x100
                    }
                    9 -> {
                        localenableImageMediaPlaylistThumbnailParsingForLive = dec.decodeBooleanElement(descriptor, 9)
                        seen0 = seen0 or 0x200
                    }
                    10 -> {
                        localenableExoPlayerDebugLogging = dec.decodeBooleanElement(descriptor, 10)
                        seen0 = seen0 or 0x400
                    }
                    11 -> {
                        localdiscardAdsWhileCasting = dec.decodeBooleanElement(descriptor, 11)
                        seen0 = seen0 or 0x800
                    }
                    12 -> {
                        localpreferSoftwareDecodingForAds = dec.decodeBooleanElement(descriptor, 12)
                        seen0 = seen0 or 0x1000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        dec.endStructure(descriptor)
        // With no required elements the mask is 0, so this check never throws.
        if (seen0 and 0x0 != 0) throwMissingFieldException(seen0, 0, descriptor)
        // For example, input holding only bandwidthEstimateWeightLimit 500 and
        // enableExoPlayerDebugLogging true gives seen0 0x2 or 0x400, which is 0x402. Indices 1 and
        // 10 keep their decoded values and the other eleven take defaults, such as 0.2 for
        // timeChangedInterval.
        val localtimeChangedInterval2 = if (seen0 and 0x1 == 0) 0.2 else localtimeChangedInterval
        val localbandwidthEstimateWeightLimit2 = if (seen0 and 0x2 == 0) 2000 else localbandwidthEstimateWeightLimit
        // Only this boolean and shouldApplyTtmlRegionWorkaround default to true. Every other
        // boolean defaults to false.
        val locallanguagePropertyNormalization2 = if (seen0 and 0x4 == 0) true else locallanguagePropertyNormalization
        // An absent element and an explicit null both yield null.
        val locallocalDynamicDashWindowUpdateInterval2 = if (seen0 and 0x8 == 0) null else locallocalDynamicDashWindowUpdateInterval
        val localuseFiletypeExtractorFallbackForHls2 = if (seen0 and 0x10 == 0) false else localuseFiletypeExtractorFallbackForHls
        val localuseDrmSessionForClearPeriods2 = if (seen0 and 0x20 == 0) false else localuseDrmSessionForClearPeriods
        val localuseDrmSessionForClearSources2 = if (seen0 and 0x40 == 0) false else localuseDrmSessionForClearSources
        val localshouldApplyTtmlRegionWorkaround2 = if (seen0 and 0x80 == 0) true else localshouldApplyTtmlRegionWorkaround
        // An absent device list becomes an empty list, which also makes the non-null assertion in
        // the constructor call hold.
        val localdevicesThatRequireSurfaceWorkaround2 = if (seen0 and 0x100 == 0) emptyList() else localdevicesThatRequireSurfaceWorkaround
        val localenableImageMediaPlaylistThumbnailParsingForLive2 = if (seen0 and 0x200 == 0) false else localenableImageMediaPlaylistThumbnailParsingForLive
        val localenableExoPlayerDebugLogging2 = if (seen0 and 0x400 == 0) false else localenableExoPlayerDebugLogging
        val localdiscardAdsWhileCasting2 = if (seen0 and 0x800 == 0) false else localdiscardAdsWhileCasting
        val localpreferSoftwareDecodingForAds2 = if (seen0 and 0x1000 == 0) false else localpreferSoftwareDecodingForAds

        // The arguments are positional and follow descriptor order.
        return TweaksConfig(localtimeChangedInterval2, localbandwidthEstimateWeightLimit2, locallanguagePropertyNormalization2, locallocalDynamicDashWindowUpdateInterval2, localuseFiletypeExtractorFallbackForHls2, localuseDrmSessionForClearPeriods2, localuseDrmSessionForClearSources2, localshouldApplyTtmlRegionWorkaround2, localdevicesThatRequireSurfaceWorkaround2!!, localenableImageMediaPlaylistThumbnailParsingForLive2, localenableExoPlayerDebugLogging2, localdiscardAdsWhileCasting2, localpreferSoftwareDecodingForAds2)
    }

    override fun serialize(encoder: Encoder, value: TweaksConfig) {
        val enc = encoder.beginStructure(descriptor)
        // Each check below writes an element when the encoder writes defaults or the value differs
        // from the default used in deserialize. For example, a timeChangedInterval of 0.5 is
        // written, while 0.2 is omitted when the encoder does not write defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.timeChangedInterval != 0.2) {
            enc.encodeDoubleElement(descriptor, 0, value.timeChangedInterval)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.bandwidthEstimateWeightLimit != 2000) {
            enc.encodeIntElement(descriptor, 1, value.bandwidthEstimateWeightLimit)
        }
        // For elements that default to true, the value differs from the default only when it is
        // false, hence the negation.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || !value.languagePropertyNormalization) {
            enc.encodeBooleanElement(descriptor, 2, value.languagePropertyNormalization)
        }
        // A null interval counts as the default and is skipped unless defaults are written.
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.localDynamicDashWindowUpdateInterval != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.localDynamicDashWindowUpdateInterval)
        }
        // For elements that default to false, only a true value is written when the encoder does
        // not write defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.useFiletypeExtractorFallbackForHls) {
            enc.encodeBooleanElement(descriptor, 4, value.useFiletypeExtractorFallbackForHls)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.useDrmSessionForClearPeriods) {
            enc.encodeBooleanElement(descriptor, 5, value.useDrmSessionForClearPeriods)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.useDrmSessionForClearSources) {
            enc.encodeBooleanElement(descriptor, 6, value.useDrmSessionForClearSources)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || !value.shouldApplyTtmlRegionWorkaround) {
            enc.encodeBooleanElement(descriptor, 7, value.shouldApplyTtmlRegionWorkaround)
        }
        // The list is compared with an empty list by element equality, so any list holding at
        // least one device is written.
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.devicesThatRequireSurfaceWorkaround != emptyList<DeviceDescription>()) {
            enc.encodeSerializableElement(descriptor, 8, ListSerializer(ContextualSerializer(DeviceDescription::class, null, emptyArray())), value.devicesThatRequireSurfaceWorkaround)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.enableImageMediaPlaylistThumbnailParsingForLive) {
            enc.encodeBooleanElement(descriptor, 9, value.enableImageMediaPlaylistThumbnailParsingForLive)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.enableExoPlayerDebugLogging) {
            enc.encodeBooleanElement(descriptor, 10, value.enableExoPlayerDebugLogging)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.discardAdsWhileCasting) {
            enc.encodeBooleanElement(descriptor, 11, value.discardAdsWhileCasting)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.preferSoftwareDecodingForAds) {
            enc.encodeBooleanElement(descriptor, 12, value.preferSoftwareDecodingForAds)
        }
        enc.endStructure(descriptor)
    }
}
