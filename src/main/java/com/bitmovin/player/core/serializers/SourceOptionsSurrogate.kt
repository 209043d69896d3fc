/*
 * Carries three optional source settings and converts them to and from a three-element structure.
 * The settings are a poster flag, a start offset and a timeline reference point. writeSelf in the
 * companion writes only the properties that are not null. The descriptor marks all three elements
 * optional, so deserialize accepts any subset and leaves absent properties null. The reference
 * point always goes through TimelineReferencePointSerializer, which stores it as a string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.source.TimelineReferencePoint
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Properties are mutable vars with null defaults, so an instance can be created empty and filled
 * in later. equals, hashCode and copy come from the data class, while toString is overridden
 * below.
 */
@Serializable(with = SourceOptionsSurrogate.Serializer::class)
internal data class SourceOptionsSurrogate(
    @SerialName("persistentPoster")
    var persistentPoster: Boolean? = null,

    @SerialName("startOffset")
    var startOffset: Double? = null,

    @SerialName("startOffsetTimelineReference")
    var startOffsetTimelineReference: TimelineReferencePoint? = null,
) {

    // The string form uses the serial class name of this container
    override fun toString(): String {
        return "SourceOptionsContainer(persistentPoster=$persistentPoster, startOffset=$startOffset, " +
            "startOffsetTimelineReference=$startOffsetTimelineReference)"
    }

    internal companion object {

        // Properties that are null are left out of the output
        fun writeSelf(
            self: SourceOptionsSurrogate,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor,
        ) {
            // Example: persistentPoster = null, startOffset = 10.0 and reference End write only
            // element 1 with 10.0 and element 2, which TimelineReferencePointSerializer turns into
            // "end".
            self.persistentPoster?.let {
                val serializer = Boolean.serializer()
                output.encodeNullableSerializableElement(serialDesc, 0, serializer, it)
            }
            self.startOffset?.let {
                val serializer = Double.serializer()
                output.encodeNullableSerializableElement(serialDesc, 1, serializer, it)
            }
            self.startOffsetTimelineReference?.let {
                val serializer = TimelineReferencePointSerializer
                output.encodeNullableSerializableElement(serialDesc, 2, serializer, it)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    object Serializer : GeneratedSerializer<SourceOptionsSurrogate> {
        /**
         * The serial name differs from the class name and matches the name that the toString
         * override prints.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.json.serializers.SourceOptionsContainer",
                this,
                3,
            ).apply {
                // true marks each element optional, which lets writeSelf omit null properties and
                // lets deserialize skip a required-element check.
                addElement("persistentPoster", true)
                addElement("startOffset", true)
                addElement("startOffsetTimelineReference", true)
            }

        /**
         * Reports nullable variants because every property may be absent or null, and the order
         * must match the element indices.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                Boolean.serializer().nullable,
                Double.serializer().nullable,
                TimelineReferencePointSerializer.nullable,
            )
        }

        override fun deserialize(decoder: Decoder): SourceOptionsSurrogate {
            // Locals start as null, which is also the value a property keeps when its element is
            // absent from the input.
            var local0: Boolean? = null
            var local1: Double? = null
            var local2: TimelineReferencePoint? = null
            var seen1: Int = 0

            val desc = descriptor
            val input = decoder.beginStructure(desc)
            // Sequential mode reads all three elements in index order, and each read is nullable,
            // so an explicit null is accepted.
            if (input.decodeSequentially()) {
                local0 = input.decodeNullableSerializableElement(
                    desc,
                    0,
                    Boolean.serializer(),
                    null,
                ) as Boolean?

                seen1 = seen1 or 0b1

                local1 = input.decodeNullableSerializableElement(
                    desc,
                    1,
                    Double.serializer(),
                    null,
                ) as Double?

                seen1 = seen1 or 0b10

                local2 = input.decodeNullableSerializableElement(
                    desc,
                    2,
                    TimelineReferencePointSerializer,
                    null,
                ) as TimelineReferencePoint?

                seen1 = seen1 or 0b100
            } else {
                loop@ while (true) {
                    when (val idx = input.decodeElementIndex(desc)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            // local0 is passed as the previous value so the decoder can merge a
                            // repeated element with the one already read.
                            local0 = input.decodeNullableSerializableElement(
                                desc,
                                0,
                                Boolean.serializer(),
                                local0,
                            ) as Boolean?

                            seen1 = seen1 or 0b1
                        }

                        1 -> {
                            local1 = input.decodeNullableSerializableElement(
                                desc,
                                1,
                                Double.serializer(),
                                local1,
                            ) as Double?

                            seen1 = seen1 or 0b10
                        }

                        2 -> {
                            local2 = input.decodeNullableSerializableElement(
                                desc,
                                2,
                                TimelineReferencePointSerializer,
                                local2,
                            ) as TimelineReferencePoint?

                            seen1 = seen1 or 0b100
                        }

                        else -> throw UnknownFieldException(idx)
                    }
                }
            }

            // No missing-field check follows because every element is optional, so an empty
            // structure yields a surrogate with all three properties null.
            input.endStructure(desc)
            return SourceOptionsSurrogate(
                persistentPoster = local0,
                startOffset = local1,
                startOffsetTimelineReference = local2,
            )
        }

        override fun serialize(encoder: Encoder, value: SourceOptionsSurrogate) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            // writeSelf does the element writes, so the choice to omit nulls is made there.
            writeSelf(value, output, desc)
            output.endStructure(desc)
        }
    }
}
