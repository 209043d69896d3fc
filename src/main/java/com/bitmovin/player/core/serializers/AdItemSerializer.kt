/*
 * Encodes an AdItem by turning it into one of two surrogate shapes, chosen by how many sources it
 * has. Both shapes set the source type to Ima and copy the item's position.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object AdItemSerializer : KSerializer<AdItem> {
    override val descriptor: SerialDescriptor = SingleSourceAdItemSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserialization of AdItem not implemented")
    }

    override fun serialize(encoder: Encoder, value: AdItem) {
        // Exactly one source is written flat with its tag. Any other count, including zero, takes
        // the else branch: three sources become a list of three AdSourceSurrogate tags in the same
        // order, and no sources become an empty list.
        when (value.sources.size) {
            1 -> {
                encoder.encodeSerializableValue(
                    SingleSourceAdItemSurrogate.serializer(),
                    SingleSourceAdItemSurrogate(AdSourceType.Ima, value.position, value.sources[0].tag),
                )
            }

            else -> {
                encoder.encodeSerializableValue(
                    MultiSourceAdItemSurrogate.serializer(),
                    MultiSourceAdItemSurrogate(
                        AdSourceType.Ima,
                        value.position,
                        value.sources.map { AdSourceSurrogate(it.tag) },
                    ),
                )
            }
        }
    }
}
