/*
 * Encodes the FullscreenEnabled event as an empty structure with no elements and decodes it by
 * consuming such a structure. The descriptor declares zero elements, so any field found while
 * decoding is rejected. Each decode returns a new FullscreenEnabled instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object FullscreenEnabledSerializer : KSerializer<PlayerEvent.FullscreenEnabled> {
    /**
     * With elementsCount 0, no element index can be valid for this descriptor.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.bitmovin.player.api.event.PlayerEvent.FullscreenEnabled",
        generatedSerializer = null,
        elementsCount = 0,
    )

    override fun deserialize(decoder: Decoder): PlayerEvent.FullscreenEnabled {
        val composite = decoder.beginStructure(descriptor)
        val decodeSequentially = composite.decodeSequentially()

        // In sequential mode there is nothing to read, while the loop below only accepts
        // DECODE_DONE and throws UnknownFieldException for any field it meets.
        if (!decodeSequentially) {
            loop@ while (true) {
                when (val index = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Closing the structure consumes its end, so decoding can go on after this value.
        composite.endStructure(descriptor)

        return PlayerEvent.FullscreenEnabled()
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.FullscreenEnabled) {
        // The structure is opened and closed right away, so only an empty object is written.
        encoder.beginStructure(descriptor).endStructure(descriptor)
    }
}
