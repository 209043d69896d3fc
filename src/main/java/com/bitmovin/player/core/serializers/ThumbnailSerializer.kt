/*
 * Converts a Thumbnail to and from a serializable ThumbnailSurrogate in both directions, copying
 * the same eight fields by name. Encoded data follows the surrogate's generated format, and
 * decoding rebuilds a new Thumbnail from the decoded surrogate.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ThumbnailSerializer : KSerializer<Thumbnail> {
    /**
     * The surrogate's descriptor matches the shape that both methods read and write.
     */
    override val descriptor = ThumbnailSurrogate.serializer().descriptor

    /**
     * Decodes the surrogate first and then passes its fields to the Thumbnail constructor. A field
     * added to one mapping must also be added to the other.
     */
    override fun deserialize(decoder: Decoder): Thumbnail = decoder
        .decodeSerializableValue(ThumbnailSurrogate.serializer())
        .let {
            Thumbnail(
                start = it.start,
                end = it.end,
                x = it.x,
                y = it.y,
                width = it.width,
                height = it.height,
                url = it.url,
                text = it.text,
            )
        }

    override fun serialize(encoder: Encoder, value: Thumbnail) = encoder
        .encodeSerializableValue(
            ThumbnailSurrogate.serializer(),
            ThumbnailSurrogate(
                start = value.start,
                end = value.end,
                x = value.x,
                y = value.y,
                width = value.width,
                height = value.height,
                url = value.url,
                text = value.text,
            ),
        )
}
