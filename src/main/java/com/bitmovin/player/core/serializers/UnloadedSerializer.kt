/*
 * Converts a SourceEvent.Unloaded, which carries no data, to and from an empty structure. Encoding
 * opens and closes the structure with nothing inside. Decoding walks the structure only to consume
 * it and then always returns a new Unloaded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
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

internal object UnloadedSerializer : KSerializer<SourceEvent.Unloaded> {
    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SourceEvent.Unloaded {
        decoder.decodeStructure(descriptor) {
            // Sequential decoders supply elements without indices; with zero elements there is
            // nothing to read, so the block returns at once.
            if (decodeSequentially()) {
                return@decodeStructure
            }
            // In keyed mode the only accepted outcome is DECODE_DONE; any element index at all
            // throws UnknownFieldException, since the descriptor declares none.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return SourceEvent.Unloaded()
    }

    override fun serialize(encoder: Encoder, value: SourceEvent.Unloaded) {
        encoder.encodeStructure(descriptor) {}
    }

    /**
     * The element count of 0 is what makes every index unknown in the decoding loop above.
     */
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.SourceEvent.Unloaded",
        null,
        0,
    ) {}
}
