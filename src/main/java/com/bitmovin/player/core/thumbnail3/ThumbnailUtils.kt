package com.bitmovin.player.core.thumbnail3

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media2.Resolution
import com.bitmovin.player.core.media2.manhattanDistance

// When the previous thumbnail still covers the time, it is preferred
private fun getThumbnailAt(index: Int, thumbnails: List<Thumbnail>, time: Double): Thumbnail {
    return when {
        // Where two thumbnails share a boundary, e.g. one ending at 10.0 and the next starting at
        // 10.0, time 10.0 yields the earlier one.
        index > 0 && thumbnails[index - 1].end >= time -> thumbnails[index - 1]
        else -> thumbnails[index]
    }
}

internal fun getThumbnail(track: ThumbnailTrack2?, time: Double): Thumbnail? {
    return findThumbnail(track, time)
}

internal fun selectPlaylist(playlists: List<ThumbnailTrack2>, resolution: Resolution): ThumbnailTrack2? {
    return findClosestPlaylist(playlists, resolution)
}

private fun findThumbnail(track: ThumbnailTrack2?, time: Double): Thumbnail? {
    val thumbnails = track?.thumbnails ?: return null
    // A thumbnail matches when its range covers the time; later thumbnails compare greater
    return when (val index = thumbnails.binarySearch {
        // The comparator returns 0 for any thumbnail covering the time, so with overlapping ranges
        // the search may land on either neighbour.
        if (it.start <= time && it.end >= time) 0 else if (it.start > time) 1 else -1
    }) {
        in thumbnails.indices -> {
            getThumbnailAt(index, thumbnails, time)
        }
        else -> null
    }
}

private fun findClosestPlaylist(playlists: List<ThumbnailTrack2>, resolution: Resolution): ThumbnailTrack2? {
    // Only adaptive tracks have a resolution; if none exist, the last playlist is returned, and an
    // empty list gives null.
    return playlists
        .filterIsInstance<ThumbnailTrack2.AdaptiveThumbnailTrack>()
        .minByOrNull { it.resolution.manhattanDistance(resolution) }
        ?: playlists.lastOrNull()
}
