/*
 * Converts AdaptationConfig to and from a structured format using a hand-written descriptor of
 * five optional elements, so input may carry any subset of keys. Decoding starts from per-field
 * defaults and overwrites whichever elements arrive. It builds the config from the first four,
 * then sets videoAdaptation only if that element was read. Encoding mirrors those defaults: each
 * element is written only when the format asks for defaults or the value differs from what
 * decoding would fill in. So an all-default config with no video adaptation encodes as an empty
 * object in a format such as Json without encodeDefaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.video.quality.VideoAdaptation
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AdaptationConfigSerializer : KSerializer<AdaptationConfig> {
    /**
     * Resolves the concrete VideoAdaptation subclass through the format's serializers module
     * whenever the element is read or written; a subclass not registered there cannot be handled.
     */
    private val videoAdaptationSerializer = PolymorphicSerializer(VideoAdaptation::class)

    /**
     * Element positions here become the indices 0 to 4 used by serialize and deserialize, so
     * adding or reordering names must be done in all three places together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.media.AdaptationConfig", null, 5).apply {
            addElement("initialBandwidthEstimateOverride", isOptional = true)
            addElement("maxSelectableVideoBitrate", isOptional = true)
            addElement("allowRebuffering", isOptional = true)
            addElement("preload", isOptional = true)
            addElement("videoAdaptation", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): AdaptationConfig {
        return decoder.decodeStructure(descriptor) {
            // These starting values must stay equal to the defaults that serialize compares
            // against, or a skipped element would decode to a different value.
            var initialBandwidthEstimateOverride: Long? = null
            var maxSelectableVideoBitrate: Int = AdaptationConfig.DEFAULT_MAX_SELECTABLE_BITRATE
            var allowRebuffering: Boolean = true
            var preload: Boolean = AdaptationConfig.DEFAULT_PRELOAD
            var videoAdaptation: VideoAdaptation? = null
            // the video adaptation is only applied when it was present in the input
            var videoAdaptationSet = false

            // When the decoder reports a fixed order with every element present, all five are read
            // by index without asking for keys.
            if (decodeSequentially()) {
                initialBandwidthEstimateOverride =
                    decodeNullableSerializableElement(descriptor, 0, Long.serializer(), null)
                maxSelectableVideoBitrate = decodeIntElement(descriptor, 1)
                allowRebuffering = decodeBooleanElement(descriptor, 2)
                preload = decodeBooleanElement(descriptor, 3)
                videoAdaptation = decodeNullableSerializableElement(descriptor, 4, videoAdaptationSerializer, null)
                // Element 4 was read on this path, so even a decoded null is applied to the config
                // later.
                videoAdaptationSet = true
            } else {
                // Keyed path: decodeElementIndex yields indices in input order until DECODE_DONE,
                // and an index outside 0 to 4 throws UnknownFieldException.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@loop
                        0 -> {
                            // The current value is passed as the previous one, which the library
                            // may merge with when a key repeats.
                            initialBandwidthEstimateOverride = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                Long.serializer(),
                                initialBandwidthEstimateOverride,
                            )
                        }
                        1 -> {
                            maxSelectableVideoBitrate = decodeIntElement(descriptor, index)
                        }
                        2 -> {
                            allowRebuffering = decodeBooleanElement(descriptor, index)
                        }
                        3 -> {
                            preload = decodeBooleanElement(descriptor, index)
                        }
                        4 -> {
                            videoAdaptation = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                videoAdaptationSerializer,
                                videoAdaptation,
                            )
                            // An explicit null counts as present and clears the video adaptation;
                            // only an absent key leaves it untouched.
                            videoAdaptationSet = true
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // videoAdaptation is not a constructor argument here, so it is set on the built
            // instance; if the key was absent the instance keeps what the constructor gave it.
            AdaptationConfig(
                initialBandwidthEstimateOverride = initialBandwidthEstimateOverride,
                maxSelectableVideoBitrate = maxSelectableVideoBitrate,
                allowRebuffering = allowRebuffering,
                preload = preload,
            ).apply {
                if (videoAdaptationSet) {
                    this.videoAdaptation = videoAdaptation
                }
            }
        }
    }

    override fun serialize(encoder: Encoder, value: AdaptationConfig) {
        encoder.encodeStructure(descriptor) {
            // Null is the decode default for this element, so any non-null override is written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.initialBandwidthEstimateOverride != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    Long.serializer(),
                    value.initialBandwidthEstimateOverride,
                )
            }
            if (shouldEncodeElementDefault(descriptor, 1) ||
                value.maxSelectableVideoBitrate != AdaptationConfig.DEFAULT_MAX_SELECTABLE_BITRATE
            ) {
                encodeIntElement(descriptor, 1, value.maxSelectableVideoBitrate)
            }
            // Decoding defaults to true, so only false needs writing; a true value is written only
            // when defaults are encoded.
            if (shouldEncodeElementDefault(descriptor, 2) || !value.allowRebuffering) {
                encodeBooleanElement(descriptor, 2, value.allowRebuffering)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.preload != AdaptationConfig.DEFAULT_PRELOAD) {
                encodeBooleanElement(descriptor, 3, value.preload)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.videoAdaptation != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    4,
                    videoAdaptationSerializer,
                    value.videoAdaptation,
                )
            }
        }
    }
}
