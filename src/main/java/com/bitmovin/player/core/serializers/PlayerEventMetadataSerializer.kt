/*
 * Reads and writes the player's metadata event as a structure of two required elements: element 0
 * is the metadata object and element 1 is the type string. The metadata element goes through a
 * contextual serializer, which looks up the concrete serializer for Metadata in the format's
 * serializers module at run time, so that module must register one. Reading supports the
 * sequential and indexed decoder protocols and tracks presence in a two-bit mask. It throws a
 * missing-field error unless both elements appeared, then builds the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.metadata.Metadata
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object PlayerEventMetadataSerializer : KSerializer<PlayerEvent.Metadata> {
    /**
     * Both elements are required (false), and their indices 0 and 1 are the ones used in serialize
     * and deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.Metadata",
        null,
        2,
    ).apply {
        addElement("metadata", false)
        addElement("type", false)
    }

    /**
     * lazy creates the contextual serializer on first use and reuses that instance for every later
     * call.
     */
    private val metadataSerializer by lazy {
        ContextualSerializer(Metadata::class)
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.Metadata) {
        // Encoder -> CompositeEncoder
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, metadataSerializer, value.metadata)
        output.encodeStringElement(descriptor, 1, value.type)

        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PlayerEvent.Metadata {
        // Decoder -> CompositeDecoder
        val input = decoder.beginStructure(descriptor)
        // Placeholder for parsing result
        var metadata: Metadata? = null
        var type: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        // In the sequential protocol both elements are read in order, and both mask bits are set
        // at once.
        if (input.decodeSequentially()) {// sequential decoding protocol
            metadata = input.decodeSerializableElement(descriptor, 0, metadataSerializer)
            type = input.decodeStringElement(descriptor, 1)
            seen = 3
        } else {
            while (true) {
                val index = input.decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        // The metadata decoded so far is passed as the previous value if element 0
                        // appears again.
                        metadata = input.decodeSerializableElement(descriptor, 0, metadataSerializer, metadata)
                        seen = seen or 1
                    }
                    1 -> {
                        type = input.decodeStringElement(descriptor, 1)
                        seen = seen or 2
                    }
                    else -> throw SerializationException("Unexpected index: $index")
                }
            }
        }

        // CompositeDecoder -> Decoder
        input.endStructure(descriptor)
        // For example, input carrying only type gives seen = 2, and 2 and 3 is not 3, so the
        // exception names metadata as missing.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // The !! assertions hold because the mask check guarantees both values were read.
        return PlayerEvent.Metadata(
            metadata = metadata!!,
            type = type!!,
        )
    }
}
