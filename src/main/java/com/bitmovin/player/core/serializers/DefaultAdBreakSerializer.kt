/*
 * Reads and writes DefaultAdBreak as a structure of four elements, id, scheduleTime, ads and
 * replaceContentDuration, all declared required. Encoding always writes every element, including a
 * null replaceContentDuration. Decoding records each element it reads as a bit in a mask. After
 * the input ends, it throws a MissingFieldException naming any element whose bit is missing, and
 * otherwise builds the ad break.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.core.advertising.DefaultAdBreak
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object DefaultAdBreakSerializer : KSerializer<DefaultAdBreak> {
    /**
     * Encodes the list of ads, resolving each Ad to its concrete subclass through the format's
     * serializers module.
     */
    private val ads = ListSerializer(PolymorphicSerializer(Ad::class))

    /**
     * No element is marked optional, which matches the decode check that requires all four bits.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.advertising.DefaultAdBreak", null, 4).apply {
            addElement("id")
            addElement("scheduleTime")
            addElement("ads")
            addElement("replaceContentDuration")
        }

    override fun serialize(encoder: Encoder, value: DefaultAdBreak) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeDoubleElement(descriptor, 1, value.scheduleTime)
            encodeSerializableElement(descriptor, 2, ads, value.ads)
            encodeNullableSerializableElement(
                descriptor,
                3,
                Double.serializer(),
                value.replaceContentDuration,
            )
        }
    }

    override fun deserialize(decoder: Decoder): DefaultAdBreak {
        return decoder.decodeStructure(descriptor) {
            var id: String? = null
            var ads: List<Ad>? = null
            var scheduleTime: Double? = null
            var replaceContentDuration: Double? = null
            // one bit per element that was read
            var seen = 0
            // Sequential decoders supply every element in order, so all four bits are set at once.
            if (decodeSequentially()) {
                id = decodeStringElement(descriptor, 0)
                scheduleTime = decodeDoubleElement(descriptor, 1)
                // The qualified receiver picks the serializer property, because the local variable
                // ads shadows it.
                ads = decodeSerializableElement(descriptor, 2, this@DefaultAdBreakSerializer.ads, null)
                replaceContentDuration =
                    decodeNullableSerializableElement(descriptor, 3, Double.serializer(), null)
                seen = 0xf
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            id = decodeStringElement(descriptor, index)
                            seen = seen or 1
                        }
                        1 -> {
                            scheduleTime = decodeDoubleElement(descriptor, index)
                            seen = seen or 2
                        }
                        2 -> {
                            // The list already read is passed as the previous value when a key
                            // repeats.
                            ads = decodeSerializableElement(descriptor, index, this@DefaultAdBreakSerializer.ads, ads)
                            seen = seen or 4
                        }
                        3 -> {
                            replaceContentDuration = decodeNullableSerializableElement(
                                descriptor,
                                index,
                                Double.serializer(),
                                replaceContentDuration,
                            )
                            // An explicit null still sets the bit, so replaceContentDuration must
                            // appear in the input even though its value may be null.
                            seen = seen or 8
                        }
                        DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // Example: input without scheduleTime gives seen = 1 or 4 or 8 = 0xd, which is not
            // 0xf, so the exception lists scheduleTime.
            if ((seen and 0xf) != 0xf) {
                throwMissingFieldException(seen, 0xf, descriptor)
            }
            // The non-null assertions cannot fail here: bits 1, 2 and 4 are set only after a
            // non-null value was assigned to id, scheduleTime and ads.
            DefaultAdBreak(
                id = id!!,
                scheduleTime = scheduleTime!!,
                ads = ads!!,
                replaceContentDuration = replaceContentDuration,
            )
        }
    }
}
