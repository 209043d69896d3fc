/*
 * Converts PlayerEvent.AdBreakFinished to and from a structure with one optional, nullable
 * element, adBreak. Both directions use adBreakSerializer, which looks AdBreak up in the
 * serializers module at runtime and otherwise falls back to polymorphic handling. Because the
 * element is optional, input without it decodes to an event whose adBreak is null, and encoding
 * may leave the element out.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object AdBreakFinishedSerializer : KSerializer<PlayerEvent.AdBreakFinished> {
    override val descriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdBreakFinished") {
        // Marking the element optional lets decoding succeed when the key is absent, and the
        // nullable wrapper also lets an explicit null through.
        element("adBreak", adBreakSerializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdBreakFinished =
        decoder.decodeStructure(descriptor) {
            var adBreak: AdBreak? = null

            // Some formats read every element in declared order with all elements present. For
            // those, the index loop is skipped and element 0 is read directly.
            if (decodeSequentially()) {
                adBreak = decodeNullableSerializableElement(descriptor, 0, adBreakSerializer())
            } else {
                while (true) {
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // The value decoded so far is passed as the previous value, so a repeated
                        // key is given the earlier result.
                        0 -> adBreak = decodeNullableSerializableElement(
                            descriptor, 0, adBreakSerializer(), adBreak
                        )
                        else -> throw SerializationException("Unknown index $i")
                    }
                }
            }

            PlayerEvent.AdBreakFinished(adBreak)
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdBreakFinished) =
        encoder.encodeStructure(descriptor) {
            // adBreak is written when it is non-null or when the format asks for optional
            // defaults. For example, a null adBreak with defaults off gives an empty structure,
            // which decodes back to an event with a null adBreak.
            if (shouldEncodeElementDefault(descriptor, 0) || value.adBreak != null) {
                encodeNullableSerializableElement(descriptor, 0, adBreakSerializer(), value.adBreak)
            }
        }

    // The polymorphic fallback also accepts null values.
    @Suppress("UNCHECKED_CAST")
    private fun adBreakSerializer(): KSerializer<AdBreak> = ContextualSerializer(
        AdBreak::class,
        PolymorphicSerializer(AdBreak::class).nullable as KSerializer<AdBreak>,
        emptyArray<KSerializer<*>>()
    )
}
