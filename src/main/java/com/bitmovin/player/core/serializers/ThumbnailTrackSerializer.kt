/*
 * Converts ThumbnailTrack to and from ThumbnailTrackSurrogate, so the encoded form uses the
 * surrogate's field layout. Serialize copies url, id and isDefault into a surrogate. Deserialize
 * rebuilds the track from url and, when it is present, id.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.media.thumbnail.ThumbnailTrack
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ThumbnailTrackSerializer : KSerializer<ThumbnailTrack> {
    override val descriptor: SerialDescriptor = ThumbnailTrackSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ThumbnailTrack {
        val surrogate: ThumbnailTrackSurrogate = decoder.decodeSerializableValue(ThumbnailTrackSurrogate.serializer())

        // A null id selects the one-argument constructor, so id takes that constructor's own
        // default. A null url makes the !! throw.
        return if (surrogate.id != null) {
            ThumbnailTrack(surrogate.url!!, surrogate.id)
        } else {
            ThumbnailTrack(surrogate.url!!)
        }
    }

    override fun serialize(encoder: Encoder, value: ThumbnailTrack) {
        val surrogate = ThumbnailTrackSurrogate(value.url, value.id, value.isDefault)
        encoder.encodeSerializableValue(ThumbnailTrackSurrogate.serializer(), surrogate)
    }
}
