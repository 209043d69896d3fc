/*
 * Serializes the FullscreenExit player event by hand as an empty structure. Encoding writes only
 * the start and end markers. Decoding walks the reported element indexes and throws on the first
 * one it sees. Because the event carries no data, the result is always a freshly constructed
 * FullscreenExit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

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
internal object FullscreenExitSerializer : KSerializer<PlayerEvent.FullscreenExit> {
    /**
     * With no elements in this descriptor, any element index a decoder reports is out of range.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.FullscreenExit") {
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.FullscreenExit) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.FullscreenExit {
        val compositeInput = decoder.beginStructure(descriptor)
        // A sequential decoder has no elements to hand over, so only index-driven formats enter
        // the loop.
        if (!compositeInput.decodeSequentially()) {
            loop@while (true) {
                when (val it = compositeInput.decodeElementIndex(descriptor)) {
                    // Any index other than DECODE_DONE would point into an element list that is
                    // empty here.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(it)
                }
            }
        }
        compositeInput.endStructure(descriptor)
        return PlayerEvent.FullscreenExit()
    }
}
