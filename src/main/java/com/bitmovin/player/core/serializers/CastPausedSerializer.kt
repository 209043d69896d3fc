/*
 * Serializes the CastPaused player event by hand as a structure with no elements. Encoding opens
 * and closes an empty structure. Decoding accepts only an empty structure and rejects any field it
 * finds. Every decode returns a new CastPaused instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
internal object CastPausedSerializer : KSerializer<PlayerEvent.CastPaused> {
    /**
     * The descriptor declares no elements, so the decoder can only report DECODE_DONE or an index
     * this serializer does not know.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.CastPaused") {
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.CastPaused) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.CastPaused {
        val compositeInput = decoder.beginStructure(descriptor)
        // Formats that decode sequentially have nothing to read here, so the loop only runs for
        // formats that report element indexes.
        if (!compositeInput.decodeSequentially()) {
            loop@while (true) {
                when (val it = compositeInput.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(it)
                }
            }
        }
        compositeInput.endStructure(descriptor)
        // No data is carried, so a fresh event is built rather than restored from input.
        return PlayerEvent.CastPaused()
    }
}
