/*
 * Holds a frame record in a flat, serializable form and converts it to and from an eight-element
 * structure. The record has an element id, root and ordered flags, child id strings, nested
 * Id3Frame sub-frames, a count, an id and a type. The companion keeps the serializers for the two
 * array properties and writeSelf, which emits all eight elements by index. Serializer wraps
 * writeSelf between beginStructure and endStructure. Its deserialize reads each element into a
 * local, sets one bit per element and constructs the surrogate only when all eight bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.Id3Frame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * All properties are private and read only by this class and its companion. Adding a property
 * means changing five places at the same index: the descriptor, both serializer arrays, writeSelf
 * and the deserialize branches.
 */
internal class ChapterTocFrameSurrogate constructor(
    @SerialName("elementId")
    private val elementId: String,

    @SerialName("isRoot")
    private val isRoot: Boolean,

    @SerialName("isOrdered")
    private val isOrdered: Boolean,

    @SerialName("children")
    private val children: Array<String>,

    @SerialName("subFrames")
    private val subFrames: Array<Id3Frame>,

    @SerialName("subFrameCount")
    private val subFrameCount: Int,

    @SerialName("id")
    private val id: String,

    @SerialName("type")
    private val type: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChapterTocFrameSurrogate) return false

        if (elementId != other.elementId) return false
        if (isRoot != other.isRoot) return false
        if (isOrdered != other.isOrdered) return false
        if (children != other.children) return false
        if (subFrames != other.subFrames) return false
        if (subFrameCount != other.subFrameCount) return false
        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines the eight properties with the multiply-by-31 scheme, and the arrays contribute
     * through contentHashCode. Example: a true isRoot adds 1 at its step and a false one adds 0,
     * before the next multiplication.
     */
    override fun hashCode(): Int {
        var result = elementId.hashCode()
        result = 31 * result + (if (isRoot) 1 else 0)
        result = 31 * result + (if (isOrdered) 1 else 0)
        result = 31 * result + children.contentHashCode()
        result = 31 * result + subFrames.contentHashCode()
        result = 31 * result + subFrameCount.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Arrays are printed with contentToString so their elements appear instead of the array
     * identity.
     */
    override fun toString(): String {
        return "ChapterTocFrameSurrogate(" +
            "elementId=$elementId, " +
            "isRoot=$isRoot, " +
            "isOrdered=$isOrdered, " +
            "children=${children.contentToString()}, " +
            "subFrames=${subFrames.contentToString()}, " +
            "subFrameCount=$subFrameCount, " +
            "id=$id, " +
            "type=$type" +
            ")"
    }

    internal companion object {
        /**
         * Indexed like the descriptor elements. Only the array properties at 3 and 4 need a
         * serializer object here, while null slots belong to properties written with the primitive
         * encode calls.
         */
        private val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            ArraySerializer(String::class, String.serializer()),
            ArraySerializer(Id3Frame::class, PolymorphicSerializer(Id3Frame::class)),
            null,
            null,
            null,
        )

        /**
         * Exposes the Serializer object below as this class's KSerializer.
         */
        fun serializer(): KSerializer<ChapterTocFrameSurrogate> = Serializer

        /**
         * Writes elements 0 to 7 in index order, the same order deserialize expects in sequential
         * mode. The unchecked casts recover the concrete array types from the untyped
         * childSerializers slots.
         */
        @Suppress("UNCHECKED_CAST")
        fun writeSelf(
            self: ChapterTocFrameSurrogate,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
        ) {
            output.encodeStringElement(serialDesc, 0, self.elementId)
            output.encodeBooleanElement(serialDesc, 1, self.isRoot)
            output.encodeBooleanElement(serialDesc, 2, self.isOrdered)
            output.encodeSerializableElement(
                serialDesc,
                3,
                childSerializers[3] as KSerializer<Array<String>>,
                self.children,
            )
            // Sub-frames go through PolymorphicSerializer, which writes each frame with its
            // concrete type, so every Id3Frame subclass must be registered in the serializers
            // module.
            output.encodeSerializableElement(
                serialDesc,
                4,
                childSerializers[4] as KSerializer<Array<Id3Frame>>,
                self.subFrames,
            )
            output.encodeIntElement(serialDesc, 5, self.subFrameCount)
            output.encodeStringElement(serialDesc, 6, self.id)
            output.encodeStringElement(serialDesc, 7, self.type)
        }
    }

    /**
     * As a GeneratedSerializer it also reports per-element serializers. The descriptor is created
     * with this object as its generated serializer.
     */
    object Serializer : GeneratedSerializer<ChapterTocFrameSurrogate> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.json.serializers.ChapterTocFrameSurrogate",
                this,
                8,
            ).apply {
                addElement("elementId", false)
                addElement("isRoot", false)
                addElement("isOrdered", false)
                addElement("children", false)
                addElement("subFrames", false)
                addElement("subFrameCount", false)
                addElement("id", false)
                addElement("type", false)
            }

        /**
         * Returns a non-null serializer for every index. Inside this object, childSerializers[3]
         * refers to the companion's array property, not to this function, and the !! depends on
         * slots 3 and 4 being filled.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer(),
                Boolean.serializer(),
                Boolean.serializer(),
                childSerializers[3]!!,
                childSerializers[4]!!,
                Int.serializer(),
                String.serializer(),
                String.serializer(),
            )
        }

        override fun deserialize(decoder: Decoder): ChapterTocFrameSurrogate {
            var local0: String? = null
            var local1: Boolean? = null
            var local2: Boolean? = null
            var local3: Array<String>? = null
            var local4: Array<Id3Frame>? = null
            var local5: Int? = null
            var local6: String? = null
            var local7: String? = null
            // seen0 gets bit i when element i is read, so a complete payload ends at 0b1111_1111.
            var seen0: Int = 0

            val desc = descriptor
            val input = decoder.beginStructure(desc)
            // In sequential mode all elements arrive in index order, so they are read one after
            // another with no index lookup.
            if (input.decodeSequentially()) {
                local0 = input.decodeStringElement(desc, 0)

                seen0 = seen0 or 0b1

                local1 = input.decodeBooleanElement(desc, 1)

                seen0 = seen0 or 0b10

                local2 = input.decodeBooleanElement(desc, 2)

                seen0 = seen0 or 0b100

                local3 = input.decodeSerializableElement(
                    desc,
                    3,
                    childSerializers[3]!!,
                ) as Array<String>?

                seen0 = seen0 or 0b1000

                local4 = input.decodeSerializableElement(
                    desc,
                    4,
                    childSerializers[4]!!,
                ) as Array<Id3Frame>?

                seen0 = seen0 or 0b10000

                local5 = input.decodeIntElement(desc, 5)

                seen0 = seen0 or 0b100000

                local6 = input.decodeStringElement(desc, 6)

                seen0 = seen0 or 0b1000000

                local7 = input.decodeStringElement(desc, 7)

                seen0 = seen0 or 0b10000000
            } else {
                // Otherwise indices come in input order. DECODE_DONE ends the loop and any index
                // outside 0 to 7 raises UnknownFieldException.
                loop@ while (true) {
                    when (val idx = input.decodeElementIndex(desc)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            local0 = input.decodeStringElement(desc, 0)

                            seen0 = seen0 or 0b1
                        }

                        1 -> {
                            local1 = input.decodeBooleanElement(desc, 1)

                            seen0 = seen0 or 0b10
                        }

                        2 -> {
                            local2 = input.decodeBooleanElement(desc, 2)

                            seen0 = seen0 or 0b100
                        }

                        3 -> {
                            // The array read so far is passed as the previous value for the
                            // decoder to merge with if children appears twice.
                            local3 = input.decodeSerializableElement(
                                desc,
                                3,
                                childSerializers[3]!!,
                                local3,
                            ) as Array<String>?

                            seen0 = seen0 or 0b1000
                        }

                        4 -> {
                            local4 = input.decodeSerializableElement(
                                desc,
                                4,
                                childSerializers[4]!!,
                                local4,
                            ) as Array<Id3Frame>?

                            seen0 = seen0 or 0b10000
                        }

                        5 -> {
                            local5 = input.decodeIntElement(desc, 5)

                            seen0 = seen0 or 0b100000
                        }

                        6 -> {
                            local6 = input.decodeStringElement(desc, 6)

                            seen0 = seen0 or 0b1000000
                        }

                        7 -> {
                            local7 = input.decodeStringElement(desc, 7)

                            seen0 = seen0 or 0b10000000
                        }

                        else -> throw UnknownFieldException(idx)
                    }
                }
            }

            input.endStructure(desc)
            // Example: input without subFrameCount leaves bit 5 clear, giving 0b1101_1111, which
            // differs from the full mask and raises a missing-field error built from the
            // descriptor.
            if (0b1111_1111 != seen0 and 0b1111_1111) {
                throwMissingFieldException(seen0, 0b1111_1111, desc)
            }

            // Each !! holds because the mask check above confirmed that every element was read.
            return ChapterTocFrameSurrogate(
                elementId = local0!!,
                isRoot = local1!!,
                isOrdered = local2!!,
                children = local3!!,
                subFrames = local4!!,
                subFrameCount = local5!!,
                id = local6!!,
                type = local7!!,
            )
        }

        /**
         * Delegates the element writes to writeSelf, so the companion alone defines the output
         * order.
         */
        override fun serialize(encoder: Encoder, value: ChapterTocFrameSurrogate) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            writeSelf(value, output, desc)
            output.endStructure(desc)
        }
    }
}
