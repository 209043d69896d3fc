/*
 * Defines a record of five strings (language, description, text, id, type) and reads and writes it
 * as a structure of five required string elements, with indices 0 to 4 in that order. Writing
 * emits the five elements in descriptor order. Reading accepts two decoder protocols: sequential,
 * where all five arrive in order, or indexed, where the decoder reports each element as it comes
 * and each one sets a bit in a mask. When the structure ends, any mask other than 31 raises a
 * missing-field error before the values are handed to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The annotation sends every serialization of this class through the nested Serializer object.
 */
@Serializable(with = CommentFrameSurrogate.Serializer::class)
internal data class CommentFrameSurrogate(
    val language: String,
    val description: String,
    val text: String,
    val id: String,
    val type: String,
) {

    object Serializer : GeneratedSerializer<CommentFrameSurrogate> {
        /**
         * The order of the addElement calls fixes the indices 0 to 4 that serialize and
         * deserialize use, so reordering them means changing those indices too; false marks each
         * element as required.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.json.serializers.CommentFrameSurrogate",
            this,
            5,
        ).apply {
            addElement("language", false)
            addElement("description", false)
            addElement("text", false)
            addElement("id", false)
            addElement("type", false)
        }

        /**
         * One string serializer per element, in the same order as the descriptor's elements, so
         * this array must keep five entries aligned with the addElement calls.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
        )

        override fun deserialize(decoder: Decoder): CommentFrameSurrogate {
            var jsonDecoder = decoder
            val serialDesc = descriptor
            // Decoder -> CompositeDecoder
            val input = jsonDecoder.beginStructure(serialDesc)
            // Placeholder for parsing result.
            var language: String? = null
            var description: String? = null
            var text: String? = null
            var id: String? = null
            var type: String? = null
            // Bit mask of the elements that were read
            var seen = 0
            // In the sequential protocol every element is read by its fixed index with no presence
            // check, so the mask is set straight to 31 (binary 11111, one bit per element).
            if (input.decodeSequentially()) {// sequential decoding protocol
                language = input.decodeStringElement(serialDesc, 0)
                description = input.decodeStringElement(serialDesc, 1)
                text = input.decodeStringElement(serialDesc, 2)
                id = input.decodeStringElement(serialDesc, 3)
                type = input.decodeStringElement(serialDesc, 4)
                seen = 31
            } else {
                // Here elements may come in any order, and a repeated element overwrites the
                // earlier value; an index outside 0..4 throws SerializationException.
                while (true) {
                    when (val index = input.decodeElementIndex(serialDesc)) {
                        CompositeDecoder.DECODE_DONE -> break
                        // Element i sets bit 1 shl i, so language sets 1, text sets 4 and type
                        // sets 16.
                        0 -> {
                            language = input.decodeStringElement(serialDesc, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            description = input.decodeStringElement(serialDesc, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            text = input.decodeStringElement(serialDesc, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            id = input.decodeStringElement(serialDesc, 3)
                            seen = seen or 8
                        }
                        4 -> {
                            type = input.decodeStringElement(serialDesc, 4)
                            seen = seen or 16
                        }
                        else -> throw SerializationException("Unexpected index: $index")
                    }
                }
            }

            input.endStructure(serialDesc)
            // Every bit must be set. For example, input without id leaves seen = 1 + 2 + 4 + 16 =
            // 23, which is not 31, so the exception reports the unset element named in the
            // descriptor.
            if ((seen and 31) != 31) {
                throwMissingFieldException(seen, 31, serialDesc)
            }
            // The !! assertions hold because the mask check above proves each variable was
            // assigned.
            return CommentFrameSurrogate(
                language = language!!,
                description = description!!,
                text = text!!,
                id = id!!,
                type = type!!,
            )
        }

        /**
         * All five elements are always written, and no element is skipped as a default.
         */
        override fun serialize(encoder: Encoder, value: CommentFrameSurrogate) {
            val serialDesc = descriptor
            // Encoder -> CompositeEncoder
            val output = encoder.beginStructure(serialDesc)
            output.encodeStringElement(serialDesc, 0, value.language)
            output.encodeStringElement(serialDesc, 1, value.description)
            output.encodeStringElement(serialDesc, 2, value.text)
            output.encodeStringElement(serialDesc, 3, value.id)
            output.encodeStringElement(serialDesc, 4, value.type)

            output.endStructure(serialDesc)
        }
    }
}
