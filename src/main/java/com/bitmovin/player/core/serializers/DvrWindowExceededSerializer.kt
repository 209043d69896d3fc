/*
 * Serializes PlayerEvent.DvrWindowExceeded as a structure with no elements, named after the
 * event's qualified class name. On decoding, it checks that the decoder reports no fields and then
 * returns a new event instance.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object DvrWindowExceededSerializer : KSerializer<PlayerEvent.DvrWindowExceeded> {

    /**
     * The descriptor declares no elements, so any element index the decoder returns has no meaning
     * here.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(PlayerEvent.DvrWindowExceeded::class.qualifiedName!!)

    override fun serialize(encoder: Encoder, value: PlayerEvent.DvrWindowExceeded) {
        encoder.encodeStructure(descriptor) {
            // PlayerEvent.DvrWindowExceeded does not define any fields
        }
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.DvrWindowExceeded =
        decoder.decodeStructure(descriptor) {
            // The loop reads until DECODE_DONE, and every other index throws, so a structure in
            // which the decoder reports a field is rejected.
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
            // This is the value of decodeStructure and is built only after the structure has been
            // fully read.
            PlayerEvent.DvrWindowExceeded()
        }
}
