/*
 * Models a parsed thumbnail track as a list of thumbnails, either of one quality or tagged with
 * its variant's resolution so that a lookup can choose among several.
 */
package com.bitmovin.player.core.thumbnail3

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media2.Resolution

internal sealed class ThumbnailTrack2 {

    internal abstract val thumbnails: List<Thumbnail>

    internal data class SingleQualityThumbnailTrack(
        override val thumbnails: List<Thumbnail>,
    ) : ThumbnailTrack2()

    internal data class AdaptiveThumbnailTrack(
        override val thumbnails: List<Thumbnail>,
        val resolution: Resolution
    ) : ThumbnailTrack2()
}
