/*
 * Converts AdSurvey to and from a structure of two nullable strings, with uri at index 0 and type
 * at index 1. The descriptor fixes those indices, and both serialize and deserialize rely on them.
 * Deserialization accepts the elements in whatever order the decoder reports them and records each
 * one in a bit mask. It builds AdSurvey only once both indices have been seen. The file-level
 * suppressions and opt-in let the code call the library's internal throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.vast.AdSurvey
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object AdSurveySerializer : KSerializer<AdSurvey> {

    /**
     * The order of the element calls sets the indices, so uri is 0 and type is 1; reordering them
     * would break the index numbers hard-coded below.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(AdSurvey::class.qualifiedName!!) {
        element<String?>(AdSurvey::uri.name)
        element<String?>(AdSurvey::type.name)
    }

    override fun serialize(encoder: Encoder, value: AdSurvey) {
        encoder.encodeStructure(descriptor) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.uri)
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }
    }

    override fun deserialize(decoder: Decoder): AdSurvey {
        var yUri: String? = null
        var _type: String? = null
        // Bit 1 marks uri and bit 2 marks type; for example, input carrying only uri leaves seen
        // at 1, and 1 and 3 is 1, not 3.
        var seen = 0
        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // The previous value is passed in, so a repeated uri element just
                        // overwrites the earlier one.
                        yUri = decodeNullableSerializableElement(descriptor, 0, String.serializer(), yUri)
                        seen = seen or 1
                    }
                    1 -> {
                        _type = decodeNullableSerializableElement(descriptor, 1, String.serializer(), _type)
                        seen = seen or 2
                    }
                    else -> throw SerializationException("An unknown field for index $i")
                }
            }
        }
        // Both elements are required, even though their values may be null
        if ((seen and 3) != 3) {
            // The library compares seen against the mask 3 to report which element names are
            // absent.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return AdSurvey(yUri, _type)
    }
}
