/*
 * Defines DrmConfigContainer, a value holder with an optional license URL and an optional list of
 * HTTP headers, along with its serializer. The serializer maps licenseUrl to the serial name
 * "LA_URL" and headers to "headers". Writing goes from serialize to writeSelf, which emits each
 * element only when it is non-null. Reading accepts sequential or indexed input and tracks the
 * elements it sees in a bit mask. Both elements are optional, so an empty structure decodes to a
 * container holding two nulls. The companion's childSerializers array supplies the header list
 * serializer at index 1 to both paths.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.bitmovin.player.core.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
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

@OptIn(InternalSerializationApi::class)
@Serializable(with = DrmConfigContainer.DrmConfigContainerSerializer::class)
internal class DrmConfigContainer(val licenseUrl: String? = null, val headers: List<HttpHeader>? = null) {
    /**
     * Value equality over both fields, so distinct instances with the same URL and equal header
     * lists compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrmConfigContainer) return false
        return licenseUrl == other.licenseUrl &&
            headers == other.headers
    }

    /**
     * Combines the two field hashes with a multiplier of 31 and treats null as 0, which keeps it
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = licenseUrl?.hashCode() ?: 0
        result = 31 * result + (headers?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DrmConfigContainer(licenseUrl=$licenseUrl, headers=$headers)"
    }

    companion object {

        /**
         * Index 0 is null because licenseUrl uses String.serializer() directly; index 1 is cast
         * back to KSerializer<List<HttpHeader>> wherever it is read.
         */
        private val childSerializers: Array<KSerializer<out Any?>?> =
            arrayOf(null, ListSerializer(HttpHeader.serializer()))

        /**
         * Writes the element contents only; the caller must open the structure before this call
         * and close it afterwards, as serialize does.
         */
        @JvmStatic
        fun writeSelf(
            self: DrmConfigContainer,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            // licenseUrl is written when it is non-null, or when the encoder asks for defaults, in
            // which case a null is written explicitly.
            if (output.shouldEncodeElementDefault(
                    serialDesc,
                    0
                ) ||
                self.licenseUrl != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.licenseUrl)
            }
            // Headers are only written when present
            if (self.headers != null) {
                // Unlike licenseUrl, this check does not consult shouldEncodeElementDefault, so a
                // null header list is never written even when defaults are requested.
                output.encodeNullableSerializableElement(
                    serialDesc,
                    1,
                    childSerializers[1] as KSerializer<List<HttpHeader>>,
                    self.headers
                )
            }
        }
    }

    object DrmConfigContainerSerializer : GeneratedSerializer<DrmConfigContainer> {
        /**
         * Both elements are declared optional, so decoders accept input that is missing either
         * one; the order fixes index 0 for LA_URL and index 1 for headers.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.json.serializers.DrmConfigContainer",
                this,
                2
            ).also { s: PluginGeneratedSerialDescriptor ->
                s.addElement("LA_URL", true)
                s.addElement("headers", true)
            }

        /**
         * The container has no type parameters, so the array is empty.
         */
        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return arrayOf()
        }

        /**
         * Both entries are wrapped in nullable because either field may be null, and their order
         * must match the descriptor indices.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer().nullable,
                (childSerializers[1] as KSerializer<List<HttpHeader>>).nullable
            )
        }

        override fun deserialize(decoder: Decoder): DrmConfigContainer {
            val serialDesc = descriptor
            // Bit mask of the elements that were decoded: 0x1 for LA_URL, 0x2 for headers.
            var bitMask0 = 0
            val composite = decoder.beginStructure(serialDesc)
            var local0: String? = null
            var local1: List<HttpHeader>? = null

            if (composite.decodeSequentially()) {
                // Reading using sequential decoding protocol
                local0 = composite.decodeNullableSerializableElement(
                    serialDesc,
                    0,
                    String.serializer(),
                    null
                )
                local1 = composite.decodeNullableSerializableElement(
                    serialDesc,
                    1,
                    childSerializers[1] as KSerializer<List<HttpHeader>>,
                    null
                )
                // Sequential mode reads both elements, so both bits are set.
                bitMask0 = 0x00000003
            } else {
                var done = false
                // Each pass decodes one element chosen by its index until DECODE_DONE; any index
                // other than 0 or 1 throws UnknownFieldException.
                while (!done) {
                    val index = composite.decodeElementIndex(serialDesc)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {
                            local0 = composite.decodeNullableSerializableElement(
                                serialDesc,
                                0,
                                String.serializer(),
                                local0
                            )
                            bitMask0 = bitMask0 or 0x00000001
                        }
                        1 -> {
                            local1 = composite.decodeNullableSerializableElement(
                                serialDesc,
                                1,
                                childSerializers[1] as KSerializer<List<HttpHeader>>,
                                local1
                            )
                            bitMask0 = bitMask0 or 0x00000002
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The structure is closed once all elements are consumed, and no missing-field check
            // follows because both are optional; for example, input with only headers gives
            // bitMask0 = 2, so licenseUrl becomes null.
            composite.endStructure(serialDesc)

            // Construction
            return DrmConfigContainer(
                licenseUrl = if (bitMask0 and 0x00000001 == 0) null else local0,
                headers = if (bitMask0 and 0x00000002 == 0) null else local1
            )
        }

        /**
         * Opens the structure, delegates element writing to writeSelf, then closes it with the
         * same descriptor.
         */
        override fun serialize(encoder: Encoder, value: DrmConfigContainer) {
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            writeSelf(value, output, serialDesc)
            output.endStructure(serialDesc)
        }
    }
}
