/*
 * Converts PlayerEvent.RenderFirstFrame, which carries no fields, to and from
 * kotlinx.serialization formats as an empty structure. Decoding only consumes the structure and
 * then creates a new event, so nothing from the input is kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object RenderFirstFrameSerializer : KSerializer<PlayerEvent.RenderFirstFrame> {

    override fun deserialize(decoder: Decoder): PlayerEvent.RenderFirstFrame {
        return decoder.decodeStructure(descriptor) {
            // A sequential decoder has no elements to hand over. Otherwise the loop waits for
            // DECODE_DONE, and any reported index throws because the descriptor declares zero
            // elements.
            if (!decodeSequentially()) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            PlayerEvent.RenderFirstFrame()
        }
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.RenderFirstFrame",
        null,
        0
    )

    /**
     * Opening and closing the structure is the whole output; no element is written.
     */
    override fun serialize(encoder: Encoder, value: PlayerEvent.RenderFirstFrame) {
        return encoder.encodeStructure(descriptor) {
        }
    }
}
