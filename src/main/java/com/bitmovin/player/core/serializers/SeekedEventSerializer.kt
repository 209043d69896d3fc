/*
 * Handles PlayerEvent.Seeked as a structure with no elements: serialize writes an empty structure,
 * and deserialize accepts only an empty one and returns a freshly built event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure

internal object SeekedEventSerializer : KSerializer<PlayerEvent.Seeked> {
    /**
     * The descriptor declares no elements, which is what makes every decoded index unknown.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Seeked")

    override fun deserialize(decoder: Decoder): PlayerEvent.Seeked =
        decoder.decodeStructure(descriptor) {
            // the event has no elements, so any element index is unknown
            if (!decodeSequentially()) {
                val idx = decodeElementIndex(descriptor)
                if (idx != CompositeDecoder.DECODE_DONE) {
                    throw UnknownFieldException(idx)
                }
            }
            PlayerEvent.Seeked()
        }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Seeked) {
        // Opening and closing the structure at once writes an object with no fields, such as {} in
        // JSON.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
