package com.bitmovin.player.core.playback4

import com.bitmovin.player.api.source.Source

/**
 * Moves playback within the playlist: to the given source, starting at the given time.
 */
internal interface Playlist {
    fun seek(source: Source, time: Double)
}
