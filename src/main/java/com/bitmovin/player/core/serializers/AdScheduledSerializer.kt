/*
 * Converts PlayerEvent.AdScheduled to and from a structure holding one required Int element,
 * numberOfAds, at index 0. serialize writes that Int. deserialize reads it either in one
 * sequential pass or by looping over element indices, and records each read in a bit mask. The
 * mask is then checked, so input without numberOfAds fails instead of producing an event with the
 * placeholder 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AdScheduledSerializer : KSerializer<PlayerEvent.AdScheduled> {
    /**
     * The order of elements here fixes the indices used in deserialize and serialize, so index 0
     * must stay numberOfAds.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.event.PlayerEvent.AdScheduled", null, 1).apply {
            addElement("numberOfAds", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): PlayerEvent.AdScheduled {
        // The 0 is only a placeholder; the missing-field check below rejects input that never sets
        // it.
        var numberOfAds = 0
        // bit mask of the elements read so far
        var seen = 0
        decoder.decodeStructure(descriptor) {
            // Sequential decoders deliver every element in descriptor order without index lookups,
            // so the single element is read directly and marked seen.
            if (decodeSequentially()) {
                numberOfAds = decodeIntElement(descriptor, index = 0)
                seen = 1
            } else {
                // Formats that can reorder or omit elements report indices one at a time until
                // DECODE_DONE. Any index other than 0 is rejected as unknown.
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            numberOfAds = decodeIntElement(descriptor, index = 0)
                            seen = seen or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // Bit 0 stands for numberOfAds. For example, a JSON object {} leaves seen at 0; 0 and 1 is
        // 0, so the exception names numberOfAds as missing.
        if ((seen and 1) != 1) {
            throwMissingFieldException(seen, 1, descriptor)
        }
        return PlayerEvent.AdScheduled(
            numberOfAds = numberOfAds,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayerEvent.AdScheduled) {
        encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, index = 0, value.numberOfAds)
        }
    }
}
