package com.bitmovin.player.core.playback

import com.bitmovin.player.core.di2.PlaylistComponent

/**
 * The sources of one playlist, in playlist order, each bound to its own source session.
 */
internal interface SourceRegistry {
    val sources: List<InternalSource>

    /**
     * Registers the playlist's sources with the playlist's scope; runs once per registry.
     */
    fun init(playbackSessionComponent: PlaylistComponent)

    fun removeSource(source: InternalSource)

    fun removeAllSources()
}
