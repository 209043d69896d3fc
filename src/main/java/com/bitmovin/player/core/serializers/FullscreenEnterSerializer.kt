/*
 * Maps the field-less FullscreenEnter event to an empty structure whose descriptor has a fixed
 * serial name and zero elements. serialize writes nothing between beginStructure and endStructure.
 * deserialize accepts only input with no elements: any index other than DECODE_DONE raises
 * UnknownFieldException. Otherwise it returns a fresh FullscreenEnter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent.FullscreenEnter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object FullscreenEnterSerializer : KSerializer<FullscreenEnter> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(serialName = "com.bitmovin.player.api.event.PlayerEvent.FullscreenEnter",
        generatedSerializer = null, elementsCount = 0)

    override fun deserialize(decoder: Decoder): FullscreenEnter {
        val composite = decoder.beginStructure(descriptor)
        var index: Int
        // In sequential mode there are no elements to read, so the loop runs only for formats that
        // report element indices.
        if (!composite.decodeSequentially()) {
            var forever = true
            while (forever) {
                index = composite.decodeElementIndex(descriptor)
                when {
                    index == CompositeDecoder.DECODE_DONE -> {
                        forever = false
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Balances beginStructure even when no element was read, so the enclosing decoder can
        // continue after this value.
        composite.endStructure(descriptor)
        return FullscreenEnter()
    }

    override fun serialize(encoder: Encoder, value: FullscreenEnter) {
        val composite = encoder.beginStructure(descriptor)

        composite.endStructure(descriptor)
    }
}
