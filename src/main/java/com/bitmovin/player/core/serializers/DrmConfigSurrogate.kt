/*
 * Turns a DRM setup, given either as a license URL with headers or as clear-key entries, into a
 * two-element serial form named widevine and clearkey. The public constructor derives the widevine
 * container from the URL and headers only when no clear-key entries are given, and stores the
 * entries as the clearkey value. Deserialization uses the private constructor, so decoded
 * instances hold only those two values and leave the source fields null. Equality, hashing and
 * toString look only at the source fields. On write, each element is emitted only when the format
 * asks for defaults or when the stored value is unequal to the value recomputed from the source
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.drm.ClearKeyConfigEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The annotation sends every serialization of this class through the nested Serializer object.
 */
@Serializable(with = DrmConfigSurrogate.Serializer::class)
internal class DrmConfigSurrogate {
    /**
     * widevine and clearKeyEntries are the values that get encoded. The other three fields hold
     * constructor input and are read only by equals, hashCode, toString and the write-time
     * comparison in writeSelf.
     */
    private val widevine: DrmConfigContainer?

    private val licenseUrl: String?
    private val httpHeaders: Map<String, String>?
    private val clearKeyConfigEntries: List<ClearKeyConfigEntry>?
    private val clearKeyEntries: List<ClearKeyConfigEntry>?

    // Used when deserializing: only the serialized elements are known
    private constructor(widevine: DrmConfigContainer?, clearKeyEntries: List<ClearKeyConfigEntry>?) {
        this.licenseUrl = null
        this.httpHeaders = null
        this.clearKeyConfigEntries = null
        this.widevine = widevine
        this.clearKeyEntries = clearKeyEntries
    }

    /**
     * With no clear-key entries, widevine wraps the URL and headers, and each map entry becomes an
     * HttpHeader in the map's iteration order. For example, URL "u" with one header yields a
     * container of "u" and a one-element header list. When entries are given, widevine stays null.
     */
    constructor(licenseUrl: String? = null, httpHeaders: Map<String, String>? = null, clearKeyConfigEntries: List<ClearKeyConfigEntry>? = null) {
        this.licenseUrl = licenseUrl
        this.httpHeaders = httpHeaders
        this.clearKeyConfigEntries = clearKeyConfigEntries

        this.widevine = if (clearKeyConfigEntries == null) {
            // A null header map gives a null header list, not an empty one.
            DrmConfigContainer(licenseUrl, httpHeaders?.map { HttpHeader(it.key, it.value) })
        } else {
            null
        }
        this.clearKeyEntries = clearKeyConfigEntries
    }

    fun getClearKeyEntries(): List<ClearKeyConfigEntry>? = clearKeyEntries

    fun getWidevine(): DrmConfigContainer? = widevine

    /**
     * Only the three constructor inputs are compared, which keeps equals consistent with hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DrmConfigSurrogate) return false
        if (licenseUrl != other.licenseUrl) return false
        if (httpHeaders != other.httpHeaders) return false
        if (clearKeyConfigEntries != other.clearKeyConfigEntries) return false
        return true
    }

    /**
     * Uses the usual multiply-by-31 combination, and a null field contributes 0.
     */
    override fun hashCode(): Int {
        var result = licenseUrl?.hashCode() ?: 0
        result = 31 * result + (httpHeaders?.hashCode() ?: 0)
        result = 31 * result + (clearKeyConfigEntries?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DrmConfigSurrogate(licenseUrl=$licenseUrl, httpHeaders=$httpHeaders, clearKeyConfigEntries=$clearKeyConfigEntries)"

    object Serializer : GeneratedSerializer<DrmConfigSurrogate> {
        /**
         * Both elements are flagged optional (true), so input may omit either. Indices 0 and 1
         * must stay aligned with childSerializers and the branches in deserialize.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.json.serializers.DrmConfigSurrogate",
            this,
            2,
        ).apply {
            addElement("widevine", true)
            addElement("clearkey", true)
        }

        /**
         * Both element serializers are wrapped as nullable, so an explicit null is accepted for
         * either element.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            DrmConfigContainer.serializer().nullable,
            ListSerializer(ClearKeyConfigEntrySerializer).nullable,
        )

        override fun deserialize(decoder: Decoder): DrmConfigSurrogate {
            var jsonDecoder = decoder
            val serialDesc = descriptor
            // Decoder -> CompositeDecoder
            @Suppress("NAME_SHADOWING")
            val input = jsonDecoder.beginStructure(serialDesc)
            // Placeholder for parsing result.
            var widevine: DrmConfigContainer? = null
            var clearKeyEntries: List<ClearKeyConfigEntry>? = null
            // Bit mask of the elements that were read
            var seen = 0
            // In the sequential protocol both elements are read in order with no earlier value,
            // and the mask is set to 3.
            if (input.decodeSequentially()) {// sequential decoding protocol
                widevine = input.decodeNullableSerializableElement(
                    serialDesc,
                    0,
                    DrmConfigContainer.serializer(),
                    null,
                )
                clearKeyEntries = input.decodeNullableSerializableElement(
                    serialDesc,
                    1,
                    ListSerializer(ClearKeyConfigEntrySerializer),
                    null,
                )
                seen = 3
            } else {
                // Neither element is required, so no missing-field check follows this loop.
                while (true) {
                    when (val index = input.decodeElementIndex(serialDesc)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            // The value decoded so far is passed as the previous value when
                            // widevine appears again.
                            widevine = input.decodeNullableSerializableElement(
                                serialDesc,
                                0,
                                DrmConfigContainer.serializer(),
                                widevine,
                            )
                            // Only this bit is consulted afterwards. An absent widevine element
                            // becomes an empty container, while one decoded as an explicit null
                            // stays null.
                            seen = seen or 1
                        }
                        1 -> {
                            clearKeyEntries = input.decodeNullableSerializableElement(
                                serialDesc,
                                1,
                                ListSerializer(ClearKeyConfigEntrySerializer),
                                clearKeyEntries,
                            )
                            seen = seen or 2
                        }
                        else -> throw SerializationException("Unexpected index: $index")
                    }
                }
            }

            // CompositeDecoder -> Decoder
            input.endStructure(serialDesc)
            // A missing widevine element falls back to a container without settings
            return DrmConfigSurrogate(
                widevine = if ((seen and 1) == 0) DrmConfigContainer(null, null) else widevine,
                clearKeyEntries = clearKeyEntries,
            )
        }

        /**
         * Opens the structure, lets writeSelf decide which elements to emit, then closes it.
         */
        override fun serialize(encoder: Encoder, value: DrmConfigSurrogate) {
            val serialDesc = descriptor
            // Encoder -> CompositeEncoder
            @Suppress("NAME_SHADOWING")
            val output = encoder.beginStructure(serialDesc)
            value.writeSelf(output, serialDesc)
            // CompositeEncoder -> Encoder
            output.endStructure(serialDesc)
        }

        @JvmStatic
        fun DrmConfigSurrogate.writeSelf(output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Recomputes the container the public constructor would have derived. For a decoded
            // instance the source fields are null, so this gives a container with a null URL and
            // null headers.
            val widevine = if (clearKeyConfigEntries == null) {
                DrmConfigContainer(licenseUrl, httpHeaders?.map { HttpHeader(it.key, it.value) })
            } else {
                null
            }
            // widevine is written when the format encodes defaults or when the stored container is
            // unequal to the recomputed one.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || this.widevine != widevine) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    0,
                    DrmConfigContainer.serializer(),
                    this.widevine,
                )
            }
            // clearkey is written when the format encodes defaults or when the stored entries are
            // unequal to the constructor's entries.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || this.clearKeyEntries != clearKeyConfigEntries) {
                output.encodeNullableSerializableElement(
                    serialDesc,
                    1,
                    ListSerializer(ClearKeyConfigEntrySerializer),
                    this.clearKeyEntries,
                )
            }
        }
    }

    companion object
}
