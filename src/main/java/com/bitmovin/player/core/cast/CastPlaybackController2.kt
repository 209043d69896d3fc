/*
 * Keeps the source currently attached for casting and reports every change to the media source
 * handler as an old/new pair. attachListener swaps in a new source, and a CastStopped event clears
 * it, so the handler receives the old source paired with null. The subscription is made at
 * construction and removed by dispose.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback4.MediaSourceHandler

internal class CastPlaybackController2(
    private val eventEmitter: EventEmitter2,
    private val playlistTransitioningService: MediaSourceHandler
) : CastPlaybackSink {

    private var castSession: InternalSource? = null

    init {
        eventEmitter.on(PlayerEvent.CastStopped::class, ::onCastStopped)
    }

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        // Read before clearing so the handler still learns which source ended.
        val currentSource = castSession
        castSession = null
        playlistTransitioningService.onSourcesChanged(currentSource, null)
    }

    override fun attachListener(source: InternalSource) {
        val currentSource = castSession
        castSession = source
        playlistTransitioningService.onSourcesChanged(currentSource, source)
    }

    override fun dispose() {
        eventEmitter.off(::onCastStopped)
    }
}
