/*
 * Converts a linear ad's nine fields to and from any kotlinx.serialization format through a
 * hand-written GeneratedSerializer. The descriptor fixes the element names and the indices 0 to 8,
 * and childSerializers, deserialize and serialize all address elements by those same indices. The
 * ad payload in data is the one element without a fixed serializer: it goes through the contextual
 * serializer kept in slot 6 of the companion's childSerializers. Decoding records each element it
 * reads in a bitmask and fails unless all nine were seen, so nullable fields must still appear in
 * the input, as explicit nulls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdData
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal data class DefaultLinearAdSurrogate(
    val width: Int,
    val height: Int,
    val isLinear: Boolean,
    val id: String?,
    val mediaFileUrl: String?,
    val clickThroughUrl: String?,
    val data: AdData?,
    val duration: Double,
    val skippableAfter: Double?) {
    @Suppress("UNCHECKED_CAST")
    internal object Serializer : GeneratedSerializer<DefaultLinearAdSurrogate> {
        /**
         * Element indices follow the order of the addElement calls. Every false marks an element
         * as required, which is why the decode mask must reach 0x1FF. Passing this lets the
         * descriptor take its element descriptors from childSerializers.
         */
        override val descriptor = PluginGeneratedSerialDescriptor("com.bitmovin.player.json.serializers.DefaultLinearAdSurrogate", this, 9)
            .apply {
                addElement("width", false)
                addElement("height", false)
                addElement("isLinear", false)
                addElement("id", false)
                addElement("mediaFileUrl", false)
                addElement("clickThroughUrl", false)
                addElement("data", false)
                addElement("duration", false)
                addElement("skippableAfter", false)
            }

        /**
         * Entries must stay in the same order as the addElement calls above, and the nullable
         * wrappers match the property types. All nine slots are filled before the unchecked cast
         * on return.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val serializers = arrayOfNulls<KSerializer<*>>(9)
            serializers[0] = Int.serializer()
            serializers[1] = Int.serializer()
            serializers[2] = Boolean.serializer()
            serializers[3] = String.serializer().nullable
            serializers[4] = String.serializer().nullable
            serializers[5] = String.serializer().nullable
            // Reuses the companion's contextual serializer; .nullable lets a null data value be
            // handled without the contextual lookup.
            serializers[6] = (DefaultLinearAdSurrogate.childSerializers[6] as KSerializer<AdData>).nullable
            serializers[7] = Double.serializer()
            serializers[8] = Double.serializer().nullable
            return serializers as Array<KSerializer<*>>
        }

        override fun deserialize(decoder: Decoder): DefaultLinearAdSurrogate {
            val desc = descriptor
            val c = decoder.beginStructure(desc)
            var width = 0
            var height = 0
            var isLinear = false
            var id: String? = null
            var mediaFileUrl: String? = null
            var clickThroughUrl: String? = null
            var data: AdData? = null
            var duration = 0.0
            var skip: Double? = null
            // One bit per element that has been read
            var flags = 0
            // Only formats that promise every element in descriptor order, with none missing, take
            // this path, so each element is read once by index and no loop is needed.
            if (c.decodeSequentially()) {
                width = c.decodeIntElement(desc, 0)
                height = c.decodeIntElement(desc, 1)
                isLinear = c.decodeBooleanElement(desc, 2)
                val stringSerializer = String.serializer()
                id = c.decodeNullableSerializableElement(desc, 3, stringSerializer, null)
                mediaFileUrl = c.decodeNullableSerializableElement(desc, 4, stringSerializer, null)
                clickThroughUrl = c.decodeNullableSerializableElement(desc, 5, stringSerializer, null)
                data = c.decodeNullableSerializableElement(desc, 6, DefaultLinearAdSurrogate.childSerializers[6] as KSerializer<AdData>, null)
                duration = c.decodeDoubleElement(desc, 7)
                skip = c.decodeNullableSerializableElement(desc, 8, Double.serializer(), null)
                // Nine set bits, 0x1FF = 511, mark elements 0 to 8 as read, because this path
                // reads every element.
                flags = 0x1FF
            } else {
                var done = false
                while (!done) {
                    // -1 means the structure has no more elements, and an index outside 0 to 8
                    // raises UnknownFieldException. A repeated key overwrites its variable and
                    // sets the same bit again.
                    when (val i = c.decodeElementIndex(desc)) {
                        -1 -> done = true
                        0 -> { width = c.decodeIntElement(desc, 0); flags = flags or 0x1 }
                        1 -> { height = c.decodeIntElement(desc, 1); flags = flags or 0x2 }
                        2 -> { isLinear = c.decodeBooleanElement(desc, 2); flags = flags or 0x4 }
                        3 -> { id = c.decodeNullableSerializableElement(desc, 3, String.serializer(), id); flags = flags or 0x8 }
                        4 -> { mediaFileUrl = c.decodeNullableSerializableElement(desc, 4, String.serializer(), mediaFileUrl); flags = flags or 0x10 }
                        5 -> { clickThroughUrl = c.decodeNullableSerializableElement(desc, 5, String.serializer(), clickThroughUrl); flags = flags or 0x20 }
                        6 -> { data = c.decodeNullableSerializableElement(desc, 6, DefaultLinearAdSurrogate.childSerializers[6] as KSerializer<AdData>, data); flags = flags or 0x40 }
                        7 -> { duration = c.decodeDoubleElement(desc, 7); flags = flags or 0x80 }
                        8 -> { skip = c.decodeNullableSerializableElement(desc, 8, Double.serializer(), skip); flags = flags or 0x100 }
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
            c.endStructure(desc)
            // For example, input that lacks duration leaves flags at 0x1FF minus 0x80, which is
            // 0x17F. The check fails and throwMissingFieldException reports the element whose bit
            // is clear, so placeholder defaults such as width = 0 are never returned for absent
            // input.
            if (flags != 0x1FF) {
                throwMissingFieldException(flags, 0x1FF, descriptor)
            }
            return DefaultLinearAdSurrogate(width, height, isLinear, id, mediaFileUrl, clickThroughUrl, data, duration, skip)
        }

        /**
         * Writes every element in index order and passes null values to
         * encodeNullableSerializableElement instead of skipping them, which keeps the output in
         * the shape that the sequential decoding path reads.
         */
        override fun serialize(encoder: Encoder, value: DefaultLinearAdSurrogate) {
            val desc = descriptor
            val c = encoder.beginStructure(desc)
            c.encodeIntElement(desc, 0, value.width)
            c.encodeIntElement(desc, 1, value.height)
            c.encodeBooleanElement(desc, 2, value.isLinear)
            val stringSerializer = String.serializer()
            c.encodeNullableSerializableElement(desc, 3, stringSerializer, value.id)
            c.encodeNullableSerializableElement(desc, 4, stringSerializer, value.mediaFileUrl)
            c.encodeNullableSerializableElement(desc, 5, stringSerializer, value.clickThroughUrl)
            c.encodeNullableSerializableElement(desc, 6, DefaultLinearAdSurrogate.childSerializers[6] as KSerializer<AdData>, value.data)
            c.encodeDoubleElement(desc, 7, value.duration)
            c.encodeNullableSerializableElement(desc, 8, Double.serializer(), value.skippableAfter)
            c.endStructure(desc)
        }
    }

    companion object {
        // Only slot 6 is filled: the contextual serializer used for [data]
        @Suppress("UNCHECKED_CAST")
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null,
            ContextualSerializer(
                AdData::class,
                PolymorphicSerializer(AdData::class).nullable as KSerializer<AdData>,
                emptyArray()
            ),
            null,
            null
        )

        /**
         * Returns the same Serializer object on every call.
         */
        fun serializer(): KSerializer<DefaultLinearAdSurrogate> = Serializer
    }
}
