/*
 * Reads and writes SynchronizationConfigEntry as a two-element structure: a string source at index
 * 0 and a LiveSynchronizationMethod at index 1. Decoding reads both in order when the decoder
 * allows sequential access; otherwise it loops over the indices the decoder reports, in any order,
 * recording each in a bit mask. The mask must show both elements before the entry is built, and
 * serialize writes them in descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.live.LiveSynchronizationMethod
import com.bitmovin.player.api.live.SynchronizationConfigEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

internal object SynchronizationConfigEntrySerializer : KSerializer<SynchronizationConfigEntry> {

    /**
     * The element order here fixes the indices that serialize and deserialize use.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.live.SynchronizationConfigEntry") {
            element<String>("source")
            element<LiveSynchronizationMethod>("method")
        }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): SynchronizationConfigEntry =
        decoder.decodeStructure(descriptor) {
            var source: String? = null
            var method: LiveSynchronizationMethod? = null
            // one bit per decoded element, all of them are required
            var seen = 0
            if (decodeSequentially()) {
                source = decodeStringElement(descriptor, 0)
                method = decodeSerializableElement(descriptor, 1, serializer<LiveSynchronizationMethod>(), null)
                // Sequential decoding reads both elements, so bits 1 and 2 are both set.
                seen = 3
            } else {
                while (true) {
                    // DECODE_DONE ends the loop; any index other than 0 or 1 throws
                    // UnknownFieldException.
                    when (val idx = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> {
                            source = decodeStringElement(descriptor, idx)
                            seen = seen or 1
                        }
                        1 -> {
                            // Passing the earlier value lets the method serializer merge an
                            // element that appears twice.
                            method = decodeSerializableElement(
                                descriptor = descriptor,
                                index = idx,
                                deserializer = serializer<LiveSynchronizationMethod>(),
                                previousValue = method,
                            )
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(idx)
                    }
                }
            }
            // Example: input holding only source gives seen 1; 1 and 3 is 1, not 3, so the
            // missing-field error reports method. With both present seen is 3 and building goes
            // ahead.
            if ((seen and 3) != 3) {
                throwMissingFieldException(seen, 3, descriptor)
            }
            // Both variables have been assigned once the mask check passes, so the non-null
            // assertions hold.
            SynchronizationConfigEntry(
                source = source!!,
                method = method!!,
            )
        }

    override fun serialize(encoder: Encoder, value: SynchronizationConfigEntry) {
        encoder.encodeStructure(descriptor) {
            // Written in descriptor order, which the sequential decoding path relies on.
            encodeStringElement(descriptor, index = 0, value = value.source)
            encodeSerializableElement(descriptor, index = 1, serializer = serializer<LiveSynchronizationMethod>(), value.method)
        }
    }
}
