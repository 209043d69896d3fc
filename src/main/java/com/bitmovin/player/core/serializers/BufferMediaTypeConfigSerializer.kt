/*
 * Reads and writes BufferMediaTypeConfig as a structure with one optional Double element,
 * forwardDuration. Both directions use 50.0 as the default, so an omitted key and a skipped
 * default round-trip to the same value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object BufferMediaTypeConfigSerializer : KSerializer<BufferMediaTypeConfig> {
    override fun serialize(encoder: Encoder, value: BufferMediaTypeConfig) {
        encoder.encodeStructure(descriptor) {
            // 50.0 is the default forward duration and is skipped unless defaults are encoded
            if (shouldEncodeElementDefault(descriptor, 0) || value.forwardDuration != 50.0) {
                encodeDoubleElement(descriptor, 0, value.forwardDuration)
            }
        }
    }

    /**
     * Starts from 50.0 and replaces it only when element 0 is read, so input without the key
     * yields forwardDuration 50.0.
     */
    override fun deserialize(decoder: Decoder): BufferMediaTypeConfig {
        return decoder.decodeStructure(descriptor) {
            var forwardDuration = 50.0

            // Sequential decoders deliver the single element by position. Keyed decoders are
            // looped until DECODE_DONE, and any index other than 0 throws UnknownFieldException.
            if (decodeSequentially()) {
                forwardDuration = decodeDoubleElement(descriptor, 0)
            } else {
                loop@ while (true) {
                    when (val index = this.decodeElementIndex(descriptor)) {
                        DECODE_DONE -> break@loop
                        0 -> forwardDuration = decodeDoubleElement(descriptor, index)
                        else -> throw UnknownFieldException(index)
                    }
                }
            }

            BufferMediaTypeConfig(forwardDuration = forwardDuration)
        }
    }

    /**
     * Declared after the methods but initialized with the object, before either method can run;
     * its single element is index 0 in both directions.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.buffer.BufferMediaTypeConfig", null, 1).apply {
            addElement("forwardDuration", isOptional = true)
        }
}
