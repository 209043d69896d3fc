package com.bitmovin.player.core.thumbnail3

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media2.Resolution

/**
 * Holds the loaded thumbnail tracks and answers the thumbnail for a time and display resolution.
 */
internal interface ThumbnailTrackStore {
    fun getThumbnail(time: Double, resolution: Resolution): Thumbnail?
    fun addTracks(tracks: List<ThumbnailTrack2>)
    fun clear()
}
