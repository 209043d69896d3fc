/*
 * Keeps the thumbnail tracks loaded for a source and answers a lookup by choosing a playlist for
 * the requested resolution, then a thumbnail for the time.
 */
package com.bitmovin.player.core.thumbnail3

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media2.Resolution

internal class ThumbnailTimelineStore : ThumbnailTrackStore {

    private var tracks: List<ThumbnailTrack2> = emptyList()

    override fun getThumbnail(time: Double, resolution: Resolution): Thumbnail? {
        return getThumbnail(selectPlaylist(tracks, resolution), time)
    }

    override fun addTracks(tracks: List<ThumbnailTrack2>) {
        // Tracks are appended rather than replaced, so the service clears the store before each
        // new load.
        this.tracks += tracks
    }

    override fun clear() {
        tracks = emptyList()
    }
}
