/*
 * Converts the finished-download source event to and from a seven-element structure. The elements
 * are the request type as an enum, the url, a nullable redirect location, the download time, the
 * HTTP status, the size and a success flag. The request type passes through an EnumSerializer
 * built from HttpRequestType.values(), and the redirect location through a nullable string
 * element. deserialize collects each element into a local and sets one bit per element. It
 * constructs the event only when all seven bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.network.HttpRequestType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object DownloadFinishedSerializer : KSerializer<SourceEvent.DownloadFinished> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.bitmovin.player.api.event.SourceEvent.DownloadFinished",
            null,
            7,
        ).apply {
            // Every element is marked required, including lastRedirectLocation, so input must
            // carry that element even when its value is null.
            addElement("downloadType", false)
            addElement("url", false)
            addElement("lastRedirectLocation", false)
            addElement("downloadTime", false)
            addElement("httpStatus", false)
            addElement("size", false)
            addElement("isSuccess", false)
        }

    override fun deserialize(decoder: Decoder): SourceEvent.DownloadFinished {
        // local0 to local6 map to element indices 0 to 6, and seen0 gets bit i for element i.
        var local0: HttpRequestType? = null
        var local1: String? = null
        var local2: String? = null
        var local3: Double? = null
        var local4: Int? = null
        var local5: Long? = null
        var local6: Boolean? = null
        var seen0: Int = 0

        val desc = descriptor
        val input = decoder.beginStructure(desc)

        if (input.decodeSequentially()) {
            // EnumSerializer works from the enum constants, so changing HttpRequestType's
            // constants changes what this element accepts and produces.
            local0 = input.decodeSerializableElement(
                desc,
                0,
                EnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values(),),
                null,
            ) as HttpRequestType

            seen0 = seen0 or 0b1

            local1 = input.decodeStringElement(desc, 1)

            seen0 = seen0 or 0b10

            // The nullable decode accepts an explicit null for lastRedirectLocation, and bit 2 is
            // set whether the value is null or a string.
            local2 = input.decodeNullableSerializableElement(
                desc,
                2,
                String.serializer(),
                null,
            ) as String?

            seen0 = seen0 or 0b100

            local3 = input.decodeDoubleElement(desc, 3)

            seen0 = seen0 or 0b1000

            local4 = input.decodeIntElement(desc, 4)

            seen0 = seen0 or 0b1_0000

            local5 = input.decodeLongElement(desc, 5)

            seen0 = seen0 or 0b10_0000

            local6 = input.decodeBooleanElement(desc, 6)

            seen0 = seen0 or 0b100_0000
        } else {
            while (true) {
                when (val idx = input.decodeElementIndex(desc)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> {
                        local0 = input.decodeSerializableElement(
                            desc,
                            0,
                            EnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values(),),
                            local0,
                        ) as HttpRequestType

                        seen0 = seen0 or 0b1
                    }

                    1 -> {
                        local1 = input.decodeStringElement(desc, 1)

                        seen0 = seen0 or 0b10
                    }

                    2 -> {
                        local2 = input.decodeNullableSerializableElement(
                            desc,
                            2,
                            String.serializer(),
                            local2,
                        ) as String?

                        seen0 = seen0 or 0b100
                    }

                    3 -> {
                        local3 = input.decodeDoubleElement(desc, 3)

                        seen0 = seen0 or 0b1000
                    }

                    4 -> {
                        local4 = input.decodeIntElement(desc, 4)

                        seen0 = seen0 or 0b1_0000
                    }

                    5 -> {
                        local5 = input.decodeLongElement(desc, 5)

                        seen0 = seen0 or 0b10_0000
                    }

                    6 -> {
                        local6 = input.decodeBooleanElement(desc, 6)

                        seen0 = seen0 or 0b100_0000
                    }

                    else -> throw UnknownFieldException(idx)
                }
            }
        }

        input.endStructure(desc)
        // Example: input with every element except isSuccess gives seen0 = 0b011_1111, which
        // differs from 0b111_1111 and raises the missing-field error.
        if (0b111_1111 != seen0 and 0b111_1111) {
            throwMissingFieldException(seen0, 0b111_1111, desc)
        }

        // All locals except local2 are asserted non-null, which the mask check backs. local2 stays
        // nullable because null is a valid redirect location.
        return SourceEvent.DownloadFinished(
            downloadType = local0!!,
            url = local1!!,
            lastRedirectLocation = local2,
            downloadTime = local3!!,
            httpStatus = local4!!,
            size = local5!!,
            isSuccess = local6!!,
        )
    }

    /**
     * Writes the elements in index order 0 to 6, matching the sequential read order in
     * deserialize.
     */
    override fun serialize(encoder: Encoder, value: SourceEvent.DownloadFinished) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)

        output.encodeSerializableElement(
            desc,
            0,
            EnumSerializer("com.bitmovin.player.api.network.HttpRequestType", HttpRequestType.values(),),
            value.downloadType,
        )

        output.encodeStringElement(desc, 1, value.url)

        // Written through the nullable path so a null redirect location is handed to the encoder
        // as null instead of being rejected.
        output.encodeNullableSerializableElement(
            desc,
            2,
            String.serializer(),
            value.lastRedirectLocation,
        )

        output.encodeDoubleElement(desc, 3, value.downloadTime)

        output.encodeIntElement(desc, 4, value.httpStatus)

        output.encodeLongElement(desc, 5, value.size)

        output.encodeBooleanElement(desc, 6, value.isSuccess)

        output.endStructure(desc)
    }
}
