/*
 * Converts BufferConfig to and from a three-element structure by hand, using the library's
 * internal plugin descriptor, which the suppressions at the top make reachable. Decoding starts
 * from defaults and overwrites whichever elements arrive, either in fixed order or by index.
 * Encoding leaves out each element that equals its default unless the format asks for defaults.
 * The defaults 2.5, 5.0 and a default-constructed BufferMediaTypeConfig appear in both directions,
 * so changing one side alone makes an omitted value decode differently from what was encoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import kotlinx.serialization.ContextualSerializer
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

@OptIn(InternalSerializationApi::class)
internal object BufferConfigSerializer : KSerializer<BufferConfig> {
    /**
     * Element indices 0, 1 and 2 come from the order of these addElement calls and are hard-coded
     * in both methods, so reordering or inserting here breaks both; all three are optional, so a
     * format may leave any of them out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.buffer.BufferConfig", null, 3).apply {
            addElement("audioAndVideo", isOptional = true)
            addElement("startupThreshold", isOptional = true)
            addElement("restartThreshold", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): BufferConfig {
        return decoder.decodeStructure(descriptor) {
            var audioAndVideoConfig: BufferMediaTypeConfig? = null
            // These values stand when an element is absent and must match the comparisons in
            // serialize.
            var startupThreshold = 2.5
            var restartThreshold = 5.0

            // When the format guarantees every element in order, all three are read straight
            // through without looking up indices.
            if (decodeSequentially()) { // sequential decoding protocol
                audioAndVideoConfig = decodeSerializableElement(
                    descriptor, index = 0, ContextualSerializer(BufferMediaTypeConfig::class),
                )
                startupThreshold = decodeDoubleElement(descriptor, index = 1)
                restartThreshold = decodeDoubleElement(descriptor, index = 2)
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // A repeated key passes the earlier result as previousValue, so the format
                        // can merge into it rather than start fresh.
                        0 -> audioAndVideoConfig = decodeSerializableElement(
                            descriptor,
                            index = 0,
                            deserializer = ContextualSerializer(BufferMediaTypeConfig::class),
                            previousValue = audioAndVideoConfig,
                        )
                        1 -> startupThreshold = decodeDoubleElement(descriptor, index = 1)
                        2 -> restartThreshold = decodeDoubleElement(descriptor, index = 2)
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            // A missing audioAndVideo element falls back to a freshly constructed
            // BufferMediaTypeConfig.
            BufferConfig(audioAndVideoConfig ?: BufferMediaTypeConfig(), startupThreshold, restartThreshold)
        }
    }

    override fun serialize(encoder: Encoder, value: BufferConfig) {
        encoder.encodeStructure(descriptor) {
            // Skipping relies on equals, so a config equal to a default-constructed one is omitted
            // and rebuilt the same way on decode.
            if (shouldEncodeElementDefault(descriptor, index = 0) || value.audioAndVideo != BufferMediaTypeConfig()) {
                encodeSerializableElement(
                    descriptor,
                    index = 0,
                    serializer = ContextualSerializer(BufferMediaTypeConfig::class),
                    value.audioAndVideo,
                )
            }

            // For example, a startupThreshold of 2.5 is dropped and read back as the default,
            // while 3.0 is written.
            if (shouldEncodeElementDefault(descriptor, index = 1) ||
                value.startupThreshold != 2.5
            ) {
                encodeDoubleElement(descriptor, index = 1, value.startupThreshold)
            }

            if (shouldEncodeElementDefault(descriptor, index = 2) ||
                value.restartThreshold != 5.0
            ) {
                encodeDoubleElement(descriptor, index = 2, value.restartThreshold)
            }
        }
    }
}
