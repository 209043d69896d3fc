package com.bitmovin.player.core.daterange

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist

/**
 * Only lines beginning with the DATERANGE tag name are returned, in playlist order, which the
 * duration resolver relies on.
 */
internal fun HlsMediaPlaylist.getDateRangeTags(): List<String> {
    return filterDateRangeTags()
}

// tags holds the tag lines of the media playlist
private fun HlsMediaPlaylist.filterDateRangeTags(): List<String> = tags.filter { line ->
    line.startsWith("#EXT-X-DATERANGE")
}
