/*
 * Converts a PlayerEvent.AdQuartile to and from a one-element structure holding its quartile enum.
 * The enum goes through an EnumSerializer built from AdQuartile.values(), so it is written as one
 * of those constants and must match one on read. Decoding reads the element either sequentially or
 * by index and records it in a bit mask. It fails with a missing-field exception if the element
 * never arrived, before unwrapping it into the event.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object AdQuartileSerializer : KSerializer<PlayerEvent.AdQuartile> {
    @OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): PlayerEvent.AdQuartile {
        var quartile: AdQuartile? = null
        // Bit mask of the elements read so far
        var seen = 0

        decoder.decodeStructure(descriptor) {
            if (decodeSequentially()) {
                // The EnumSerializer is built anew on each call from the serial name and the
                // current constant list, so renaming constants changes which values are accepted
                // on read.
                quartile = decodeSerializableElement(descriptor, 0, EnumSerializer("com.bitmovin.player.api.advertising.AdQuartile", AdQuartile.values()))
                seen = 1
            } else {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> {
                            quartile = decodeSerializableElement(descriptor, index, EnumSerializer("com.bitmovin.player.api.advertising.AdQuartile", AdQuartile.values()), quartile)
                            seen = seen or 1
                        }
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Mask 1 makes quartile required: an empty object leaves seen at 0 and throws here instead
        // of reaching the !! below.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PlayerEvent.AdQuartile(quartile!!)
    }

    @OptIn(InternalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: PlayerEvent.AdQuartile) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, EnumSerializer("com.bitmovin.player.api.advertising.AdQuartile", AdQuartile.values()), value.quartile)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.bitmovin.player.api.event.PlayerEvent.AdQuartile",
        null,
        1,
    ) {
        // This single name fixes index 0 and the key used by formats that write element names.
        init {
            addElement("quartile")
        }
    }
}
