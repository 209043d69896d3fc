/*
 * Handles the Muted event as an empty structure. The descriptor has no elements, and serialize
 * opens and closes a structure with nothing in it. deserialize accepts only an empty structure and
 * returns a new Muted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent.Muted
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
internal object MutedSerializer : KSerializer<Muted> {

    /**
     * No elements are declared, so any index the decoder reports counts as unknown.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.Muted")

    override fun deserialize(decoder: Decoder): Muted {
        decoder.beginStructure(descriptor).run {
            // In sequential mode there is nothing to read; otherwise the loop ends at DECODE_DONE
            // and throws on the first element it finds.
            if (!decodeSequentially()) {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            break@loop
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            endStructure(descriptor)

            return Muted()
        }
    }

    override fun serialize(encoder: Encoder, value: Muted) {
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
