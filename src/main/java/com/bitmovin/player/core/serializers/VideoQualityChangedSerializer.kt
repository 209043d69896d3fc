/*
 * Serializes the VideoQualityChanged source event as a structure with two required VideoQuality
 * elements, sourceQuality at index 0 and targetQuality at index 1. Both elements go through
 * ContextualSerializer, so a VideoQuality serializer must be registered in the format's
 * serializers module. Decoding tracks which elements arrived in a two-bit mask. It fails after
 * closing the structure unless both bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object VideoQualityChangedSerializer : KSerializer<SourceEvent.VideoQualityChanged> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.SourceEvent.VideoQualityChanged") {
        // ContextualSerializer defers the choice of the concrete VideoQuality serializer to the
        // module supplied at run time.
        element("sourceQuality", ContextualSerializer(VideoQuality::class).descriptor)
        element("targetQuality", ContextualSerializer(VideoQuality::class).descriptor)
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.VideoQualityChanged) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // The indexes 0 and 1 must match the element order declared in the descriptor.
        compositeOutput.encodeSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class), value.sourceQuality)
        compositeOutput.encodeSerializableElement(descriptor, 1, ContextualSerializer(VideoQuality::class), value.targetQuality)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SourceEvent.VideoQualityChanged {
        val compositeInput = decoder.beginStructure(descriptor)
        // The values stay nullable until the mask check confirms both were decoded.
        var sourceQuality: VideoQuality? = null
        var targetQuality: VideoQuality? = null
        var bitMask0 = 0
        if (compositeInput.decodeSequentially()) {
            sourceQuality = compositeInput.decodeSerializableElement(descriptor, 0, ContextualSerializer(VideoQuality::class), null)
            targetQuality = compositeInput.decodeSerializableElement(descriptor, 1, ContextualSerializer(VideoQuality::class), null)
            // A sequential read supplies both elements, giving mask 0b11 directly.
            bitMask0 = 0b11
        } else {
            loop@while (true) {
                when (val it = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The earlier value is passed as the previous value, so a format that
                        // reports sourceQuality twice hands the first result to the second read.
                        sourceQuality = compositeInput.decodeSerializableElement(descriptor, it, ContextualSerializer(VideoQuality::class), sourceQuality)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        targetQuality = compositeInput.decodeSerializableElement(descriptor, it, ContextualSerializer(VideoQuality::class), targetQuality)
                        // Bit 2 marks targetQuality, so a complete read sets the mask to 1 or 2,
                        // which is 0b11.
                        bitMask0 = bitMask0 or 2
                    }
                    else -> throw UnknownFieldException(it)
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // For example, input with only sourceQuality leaves the mask at 0b01, which fails this
        // check and reports targetQuality as missing.
        if (bitMask0 != 0b11) {
            throwMissingFieldException(bitMask0, 0b11, descriptor)
        }
        // Both non-null assertions run only after the mask confirmed that each element was read.
        return SourceEvent.VideoQualityChanged(sourceQuality!!, targetQuality!!)
    }
}
