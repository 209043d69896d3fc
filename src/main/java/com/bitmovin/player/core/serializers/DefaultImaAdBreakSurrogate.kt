/*
 * Holds the written form of an IMA ad break as nine fields and serializes it through a
 * hand-written serializer in the plugin's style. Serializer describes the nine elements and
 * decodes them into local variables while tracking a bitmask of the elements it has seen. It then
 * checks that the eight required bits are set and builds the surrogate. Writing is delegated to
 * writeSelf in the companion. The companion's childSerializers table supplies the contextual AdTag
 * serializers and the polymorphic Ad list serializer by element index, and both reading and
 * writing take entries 3, 6 and 8 from it. equals, hashCode and toString are written out by hand.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.ima.ImaAdBreak
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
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
 * The written form of an IMA ad break; ads is the only element with a
 * default.
 */
internal class DefaultImaAdBreakSurrogate(
    val replaceContentDuration: Double?,
    val id: String,
    val scheduleTime: Double,
    val fallbackTags: Array<@Contextual AdTag>,
    val position: String,
    val skippableAfter: Double?,
    @Contextual
    val tag: AdTag,
    val currentFallbackIndex: Int?,
    val ads: List<Ad> = ArrayList(),
) {

    /**
     * As a GeneratedSerializer, this object exposes childSerializers and typeParametersSerializers
     * besides the usual serialize and deserialize.
     */
    object Serializer : GeneratedSerializer<DefaultImaAdBreakSurrogate> {
        /**
         * Passing this object as the generated serializer lets the descriptor build its element
         * descriptors from childSerializers. Only ads is marked optional (true), which matches its
         * default; the other eight elements are required.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.json.serializers.DefaultImaAdBreakSurrogate", this, 9
            ).apply {
                addElement("replaceContentDuration", false)
                addElement("id", false)
                addElement("scheduleTime", false)
                addElement("fallbackTags", false)
                addElement("position", false)
                addElement("skippableAfter", false)
                addElement("tag", false)
                addElement("currentFallbackIndex", false)
                addElement("ads", true)
            }

        /**
         * The order must follow the descriptor. Primitive and string elements get built-in
         * serializers, with nullable wrappers for the Double? and Int? fields. Indices 3, 6 and 8
         * come from the companion table, where they are the only non-null entries, so the !! calls
         * hold for those indices alone.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            val serializers: Array<KSerializer<*>?> = DefaultImaAdBreakSurrogate.childSerializers
            return arrayOf(
                Double.serializer().nullable,
                String.serializer(),
                Double.serializer(),
                serializers[3]!!,
                String.serializer(),
                Double.serializer().nullable,
                serializers[6]!!,
                Int.serializer().nullable,
                serializers[8]!!
            )
        }

        /**
         * The class has no type parameters, so there are no serializers to report.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return emptyArray()
        }

        /**
         * Each element is decoded into a local variable. Non-primitive locals start as null and
         * scheduleTime starts at 0.0, and the constructor is called only after the presence mask
         * has been checked.
         */
        override fun deserialize(decoder: Decoder): DefaultImaAdBreakSurrogate {
            var replaceContentDuration: Double? = null
            var id: String? = null
            var scheduleTime: Double = 0.0
            var fallbackTags: Array<AdTag>? = null
            var position: String? = null
            var skippableAfter: Double? = null
            var tag: AdTag? = null
            var currentFallbackIndex: Int? = null
            var ads: List<Ad>? = null
            // Bit i stands for element i. For example, id sets 2 and ads sets 0x100.
            var seenFields: Int = 0
            val serialDescriptor: SerialDescriptor = this.descriptor
            val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
            // The same table that writeSelf uses, so both directions use the same serializer for
            // fallbackTags, tag and ads.
            val serializers: Array<KSerializer<*>?> = DefaultImaAdBreakSurrogate.childSerializers
            // In sequential mode every element is read in index order without asking the format
            // for indices.
            if (compositeDecoder.decodeSequentially()) {
                replaceContentDuration = compositeDecoder.decodeNullableSerializableElement(
                    serialDescriptor,
                    0,
                    Double.serializer(),
                    replaceContentDuration
                )
                id = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                scheduleTime = compositeDecoder.decodeDoubleElement(serialDescriptor, 2)
                fallbackTags = compositeDecoder.decodeSerializableElement(
                    serialDescriptor,
                    3,
                    serializers[3] as DeserializationStrategy<Array<AdTag>>,
                    fallbackTags
                )
                position = compositeDecoder.decodeStringElement(serialDescriptor, 4)
                skippableAfter = compositeDecoder.decodeNullableSerializableElement(
                    serialDescriptor,
                    5,
                    Double.serializer(),
                    skippableAfter
                )
                tag = compositeDecoder.decodeSerializableElement(
                    serialDescriptor,
                    6,
                    serializers[6] as DeserializationStrategy<AdTag>,
                    tag
                )
                currentFallbackIndex = compositeDecoder.decodeNullableSerializableElement(
                    serialDescriptor,
                    7,
                    Int.serializer(),
                    currentFallbackIndex
                )
                ads = compositeDecoder.decodeSerializableElement(
                    serialDescriptor,
                    8,
                    serializers[8] as DeserializationStrategy<List<Ad>>,
                    ads
                )
                // 511 is 0x1FF, bits 0 through 8, which means all nine elements are present.
                seenFields = 511
            } else {
                var decoding: Boolean = true

                while (decoding) {
                    // -1 ends the loop. Indices 0 to 8 read their element and set its bit, and any
                    // other index throws UnknownFieldException.
                    val index: Int = compositeDecoder.decodeElementIndex(serialDescriptor)
                    when (index) {
                        -1 ->
                            decoding = false
                        0 -> {
                            replaceContentDuration = compositeDecoder.decodeNullableSerializableElement(
                                serialDescriptor,
                                0,
                                Double.serializer(),
                                replaceContentDuration
                            )
                            seenFields = seenFields or 1
                        }
                        1 -> {
                            id = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                            seenFields = seenFields or 2
                        }
                        2 -> {
                            scheduleTime = compositeDecoder.decodeDoubleElement(serialDescriptor, 2)
                            seenFields = seenFields or 4
                        }
                        3 -> {
                            // Previous values are passed along, so a key that repeats is decoded
                            // again with the earlier result given to the serializer.
                            fallbackTags = compositeDecoder.decodeSerializableElement(
                                serialDescriptor,
                                3,
                                serializers[3] as DeserializationStrategy<Array<AdTag>>,
                                fallbackTags
                            )
                            seenFields = seenFields or 8
                        }
                        4 -> {
                            position = compositeDecoder.decodeStringElement(serialDescriptor, 4)
                            seenFields = seenFields or 0x10
                        }
                        5 -> {
                            skippableAfter = compositeDecoder.decodeNullableSerializableElement(
                                serialDescriptor,
                                5,
                                Double.serializer(),
                                skippableAfter
                            )
                            seenFields = seenFields or 0x20
                        }
                        6 -> {
                            tag = compositeDecoder.decodeSerializableElement(
                                serialDescriptor,
                                6,
                                serializers[6] as DeserializationStrategy<AdTag>,
                                tag
                            )
                            seenFields = seenFields or 0x40
                        }
                        7 -> {
                            currentFallbackIndex = compositeDecoder.decodeNullableSerializableElement(
                                serialDescriptor,
                                7,
                                Int.serializer(),
                                currentFallbackIndex
                            )
                            seenFields = seenFields or 0x80
                        }
                        8 -> {
                            // Setting bit 0x100 here is what later chooses the decoded list over
                            // the empty default.
                            ads = compositeDecoder.decodeSerializableElement(
                                serialDescriptor,
                                8,
                                serializers[8] as DeserializationStrategy<List<Ad>>,
                                ads
                            )
                            seenFields = seenFields or 0x100
                        }
                        else -> {
                            throw UnknownFieldException(index)
                        }
                    }
                }
            }

            compositeDecoder.endStructure(serialDescriptor)
            // Only bits 0 to 7 (255) are required, and bit 8 for ads may be absent. For example,
            // input without position gives 0xEF after masking, which is not 255, so
            // throwMissingFieldException reports the missing element.
            if (255 != (0xFF and seenFields)) {
                throwMissingFieldException(seenFields, 255, serialDescriptor)
            }
            // The casts rely on the mask check above, which ensures that id, fallbackTags,
            // position and tag were each decoded.
            return DefaultImaAdBreakSurrogate(
                replaceContentDuration,
                id as String,
                scheduleTime,
                fallbackTags as Array<AdTag>,
                position as String,
                skippableAfter,
                tag as AdTag,
                currentFallbackIndex,
                // "ads" is optional and falls back to an empty list when absent
                if ((seenFields and 0x100) == 0) ArrayList() else ads as List<Ad>
            )
        }

        /**
         * Opens the structure, lets writeSelf write the elements, then closes it. writeSelf never
         * opens or closes the structure itself.
         */
        override fun serialize(encoder: Encoder, value: DefaultImaAdBreakSurrogate) {
            val serialDescriptor: SerialDescriptor = this.descriptor
            val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
            DefaultImaAdBreakSurrogate.writeSelf(value, compositeEncoder, serialDescriptor)
            compositeEncoder.endStructure(serialDescriptor)
        }
    }

    companion object {
        // Serializers of the elements that need more than a primitive serializer, by element index
        private val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            ArraySerializer(AdTag::class, ContextualSerializer(AdTag::class, null, emptyArray())),
            null,
            null,
            ContextualSerializer(AdTag::class, null, emptyArray()),
            null,
            ListSerializer(PolymorphicSerializer(Ad::class))
        )

        /**
         * Returns the nested Serializer object, so callers can use the usual serializer() lookup
         * on the class.
         */
        fun serializer(): KSerializer<DefaultImaAdBreakSurrogate> = Serializer

        /**
         * Writes all nine elements in descriptor order into an encoder that the caller has already
         * opened. Nullable fields are written through nullable element calls, so a null value is
         * still written as an element.
         */
        @JvmStatic
        fun writeSelf(self: DefaultImaAdBreakSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            val serializers: Array<KSerializer<*>?> = childSerializers
            output.encodeNullableSerializableElement(
                serialDesc, 0, Double.serializer(), self.replaceContentDuration
            )
            output.encodeStringElement(serialDesc, 1, self.id)
            output.encodeDoubleElement(serialDesc, 2, self.scheduleTime)
            output.encodeSerializableElement(
                serialDesc, 3, serializers[3] as SerializationStrategy<Array<AdTag>>, self.fallbackTags
            )
            output.encodeStringElement(serialDesc, 4, self.position)
            output.encodeNullableSerializableElement(
                serialDesc, 5, Double.serializer(), self.skippableAfter
            )
            output.encodeSerializableElement(serialDesc, 6, serializers[6] as SerializationStrategy<AdTag>, self.tag)
            output.encodeNullableSerializableElement(
                serialDesc, 7, Int.serializer(), self.currentFallbackIndex
            )
            // ads is skipped when it equals an empty list, unless the format asks for defaults to
            // be encoded. On decode the absent element then falls back to an empty ArrayList, so
            // empty lists round-trip through the default.
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.ads != ArrayList<Ad>()) {
                output.encodeSerializableElement(
                    serialDesc, 8, serializers[8] as SerializationStrategy<List<Ad>>, self.ads
                )
            }
        }
    }

    /**
     * Compares the fields in declaration order and stops at the first one that differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultImaAdBreakSurrogate) return false

        if (replaceContentDuration != other.replaceContentDuration) return false
        if (id != other.id) return false
        // compareTo on Double treats NaN as equal to NaN and 0.0 as different from -0.0.
        if (scheduleTime.compareTo(other.scheduleTime) != 0) return false
        if (fallbackTags != other.fallbackTags) return false
        if (position != other.position) return false
        if (skippableAfter != other.skippableAfter) return false
        if (tag != other.tag) return false
        if (currentFallbackIndex != other.currentFallbackIndex) return false
        return ads == other.ads
    }

    /**
     * Folds the fields with the multiplier 31. A null field adds 0, and fallbackTags is hashed by
     * the contents of the array.
     */
    override fun hashCode(): Int {
        var result = replaceContentDuration?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + scheduleTime.hashCode()
        result = 31 * result + fallbackTags.contentHashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + (skippableAfter?.hashCode() ?: 0)
        result = 31 * result + tag.hashCode()
        // The Int value itself serves as its hash, and null adds 0.
        result = 31 * result + (currentFallbackIndex ?: 0)
        result = 31 * result + ads.hashCode()
        return result
    }

    /**
     * contentToString prints the elements of the fallbackTags array instead of the array's
     * identity.
     */
    override fun toString(): String {
        return "DefaultImaAdBreakSurrogate(" +
                "replaceContentDuration=$replaceContentDuration, id=$id, scheduleTime=$scheduleTime, " +
                "fallbackTags=${fallbackTags.contentToString()}, position=$position, skippableAfter=$skippableAfter, " +
                "tag=$tag, currentFallbackIndex=$currentFallbackIndex, ads=$ads" +
                ")"
    }
}
