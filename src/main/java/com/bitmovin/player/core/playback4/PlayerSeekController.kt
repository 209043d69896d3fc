package com.bitmovin.player.core.playback4

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.errors.emitSeekWarning
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback.PlaylistSourceLoader
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.playback.SourceRegistry
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.cast.CastSourceLoader
import com.bitmovin.player.core.volume.CastConnectionState

/**
 * Routes [seek] calls to the currently active playback service based on the cast connection state.
 *
 * When connected to a cast device, it routes to cast playback service, if available.
 * Otherwise, it routes to local playback service.
 * For live streams, seek requests may be blocked, in which case a warning event is emitted.
 *
 * @property store Owning player's [SessionComponent] used to determine cast state.
 * @property sourceRegistry Registry of currently attached source items.
 * @property sourceProvider Resolves a source ID to its [InternalSource] wrapper.
 * @property eventEmitter Emitter used to warn when seeking is not allowed.
 * @property localPlaybackService Service routed to when cast is not connected.
 * @property castPlaybackService Optional service routed to when cast is connected.
 */
internal class PlayerSeekController(
    private val store: SessionComponent,
    private val sourceRegistry: SourceRegistry,
    private val sourceProvider: SourceProvider,
    private val eventEmitter: EventEmitter2,
    private val localSourceLoader: PlaylistSourceLoader,
    private val remoteSourceLoader: CastSourceLoader?,
    private val localPlaybackService: PlaybackController2,
    private val castPlaybackService: PlaybackController2?,
) : Playlist {

    override fun seek(source: Source, time: Double) {
        // The cast assumes every Source passed in is an InternalSource; any other type throws.
        val sourceItem = source as InternalSource

        // Seeking in a loaded live source is refused with a warning and no service is touched.
        if (source.loadingState == LoadingState.Loaded && sourceItem.isLive) {
            eventEmitter.emitSeekWarning()
            return
        }

        // When cast is connected but no cast service exists, the seek is dropped silently rather
        // than falling back to local playback.
        val playbackService = if (store.playerState.castConnectionState.value == CastConnectionState.Connected) {
            castPlaybackService ?: return
        } else {
            localPlaybackService
        }

        // A seek is carried out by attaching the source again with the target time as start
        // offset.
        playbackService.attachSource(sourceItem, time)
    }
}
