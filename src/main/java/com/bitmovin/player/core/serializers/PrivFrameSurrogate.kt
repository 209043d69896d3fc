/*
 * Holds a private frame's owner, raw bytes, id and type, and reads and writes them as four
 * required elements. The bytes go through the library's byte-array serializer and the other three
 * go through as strings. Writing emits all four in descriptor order. Reading accepts the
 * sequential and indexed decoder protocols and records each element in a four-bit mask. It throws
 * a missing-field error unless all four bits are set, then passes the values to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ByteArraySerializer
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
@Serializable(with = PrivFrameSurrogate.Serializer::class)
internal data class PrivFrameSurrogate(
    val owner: String,
    val privateData: ByteArray,
    val id: String,
    val type: String,
) {

    object Serializer : GeneratedSerializer<PrivFrameSurrogate> {
        /**
         * The indices are owner 0, privateData 1, id 2 and type 3, and all four are required
         * (false); serialize and deserialize depend on this order.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.json.serializers.PrivFrameSurrogate",
            this,
            4,
        ).apply {
            addElement("owner", false)
            addElement("privateData", false)
            addElement("id", false)
            addElement("type", false)
        }

        /**
         * The byte-array serializer sits at position 1 to match the privateData element, and
         * string serializers sit at positions 0, 2 and 3.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            ByteArraySerializer(),
            String.serializer(),
            String.serializer(),
        )

        override fun deserialize(decoder: Decoder): PrivFrameSurrogate {
            var jsonDecoder = decoder
            val serialDesc = descriptor
            // Decoder -> CompositeDecoder
            @Suppress("NAME_SHADOWING")
            val input = jsonDecoder.beginStructure(serialDesc)
            // Placeholder for parsing result.
            var owner: String? = null
            var privateData: ByteArray? = null
            var id: String? = null
            var type: String? = null
            // Bit mask of the elements that were read
            var seen = 0
            if (input.decodeSequentially()) {// sequential decoding protocol
                owner = input.decodeStringElement(serialDesc, 0)
                // In the sequential protocol the bytes are read with no earlier value to build on,
                // and how they appear in the input depends on the format.
                privateData = input.decodeSerializableElement(
                    serialDesc,
                    1,
                    ByteArraySerializer(),
                    null,
                )
                id = input.decodeStringElement(serialDesc, 2)
                type = input.decodeStringElement(serialDesc, 3)
                // 15 is binary 1111, one bit for each of the four elements, set at once because
                // all four were read.
                seen = 15
            } else {
                while (true) {
                    // Elements may arrive in any order, and a repeated one overwrites the earlier
                    // value; an index outside 0..3 throws SerializationException.
                    when (val index = input.decodeElementIndex(serialDesc)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            owner = input.decodeStringElement(serialDesc, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            // The bytes decoded so far are passed as the previous value if element
                            // 1 appears again.
                            privateData = input.decodeSerializableElement(
                                serialDesc,
                                1,
                                ByteArraySerializer(),
                                privateData,
                            )
                            seen = seen or 2
                        }
                        2 -> {
                            id = input.decodeStringElement(serialDesc, 2)
                            seen = seen or 4
                        }
                        3 -> {
                            type = input.decodeStringElement(serialDesc, 3)
                            seen = seen or 8
                        }
                        else -> throw SerializationException("Unexpected index: $index")
                    }
                }
            }

            // CompositeDecoder -> Decoder
            input.endStructure(serialDesc)
            // For example, input without privateData leaves seen = 1 + 4 + 8 = 13, which is not
            // 15, so the exception names privateData as missing.
            if ((seen and 15) != 15) {
                throwMissingFieldException(seen, 15, serialDesc)
            }
            // The !! assertions hold because the mask check proves all four variables were
            // assigned.
            return PrivFrameSurrogate(
                owner = owner!!,
                privateData = privateData!!,
                id = id!!,
                type = type!!,
            )
        }

        /**
         * All four elements are always written in index order, and none is skipped as a default.
         */
        override fun serialize(encoder: Encoder, value: PrivFrameSurrogate) {
            val serialDesc = descriptor
            // Encoder -> CompositeEncoder
            @Suppress("NAME_SHADOWING")
            val output = encoder.beginStructure(serialDesc)
            output.encodeStringElement(serialDesc, 0, value.owner)
            output.encodeSerializableElement(
                serialDesc,
                1,
                ByteArraySerializer(),
                value.privateData,
            )
            output.encodeStringElement(serialDesc, 2, value.id)
            output.encodeStringElement(serialDesc, 3, value.type)
            // CompositeEncoder -> Encoder
            output.endStructure(serialDesc)
        }
    }
}
