/*
 * Turns metadata reached on the active source's timeline controller into PlayerEvent.Metadata
 * emissions and keeps that controller in step with playback. Construction attaches a relay to the
 * engine, binds the current source's controller and subscribes to player events. Seek and time
 * shift pause the controller, their completion resumes it at the playhead, and playlist
 * transitions move the listener to the new source's controller. The active flag limits
 * Playing-driven resyncs to the first Playing after construction, a transition or playback end.
 */
package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media2.TimelineController
import com.bitmovin.player.core.media2.secondsToMillis
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.SourceProvider
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class DefaultMetadataService(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: PlayerEngine,
) : Releasable {

    /**
     * Registered on the engine as both player and quality listener; its offsets are cleared on
     * every playlist transition and it is disposed in release.
     */
    private val playerListener = MetadataEventRelay(
        scopeProvider = scopeProvider,
        store = store,
        sourceProvider = sourceProvider,
        eventEmitter = eventEmitter,
        exoPlayer = exoPlayer
    )
    private val scope = scopeProvider.createScope()

    // Whether the next Playing event should resync the metadata timeline
    private var active = true

    init {
        exoPlayer.addPlayerListener(playerListener)
        exoPlayer.addQualityListener(playerListener)

        // No controller is bound yet at construction, so there is nothing to detach; if no source
        // is active, nothing is bound.
        rebindMetadata(null, currentSourceCallback())

        registerEventCallbacks()
    }

    /**
     * The old controller loses its listener before reset so it cannot emit for a source that is no
     * longer active; the new one gets the listener before it resumes.
     */
    private fun rebindMetadata(oldController: TimelineController<MediaStream>?, newController: TimelineController<MediaStream>?) {
        oldController?.run {
            setListener(null)
            reset()
        }

        newController?.run {
            setListener(::onMetadataEncountered)
            resume()
        }
    }

    /**
     * Clearing active here stops later Playing events from resyncing again until playback ends or
     * the playlist moves on; a null position only resumes without advancing.
     */
    private fun syncPosition(position: Double?) {
        active = false
        position?.apply {
            currentSourceCallback()?.resume()
            currentSourceCallback()?.advanceTo(secondsToMillis())
        } ?: run {
            currentSourceCallback()?.resume()
        }
    }

    private fun flushMetadata() {
        currentSourceCallback()?.pause()
    }

    /**
     * Looked up anew on each call, so every handler acts on whichever source is active now, or
     * does nothing when none is.
     */
    private fun currentSourceCallback() = sourceProvider.getActiveSource()?.thumbnailTrack
    /**
     * The timestamp is ignored; only the payload and its type reach listeners.
     */
    private fun onMetadataEncountered(timestamp: Long, metadataHolder: MediaStream) =
        eventEmitter.emit(PlayerEvent.Metadata(metadataHolder.metadata, metadataHolder.type))

    /**
     * Re-arming active lets the next Playing after a replay resync the timeline.
     */
    private fun onPlaybackFinished(playbackFinished: PlayerEvent.PlaybackFinished) {
        currentSourceCallback()?.reset()
        active = true
    }

    private fun onPlaying(playing: PlayerEvent.Playing) {
        if (!active) return
        syncPosition(playing.time)
    }

    /**
     * Both ends of the transition must be InternalSource instances, or these casts throw.
     */
    private fun onPlaylistTransition(playlistTransition: PlayerEvent.PlaylistTransition) {
        rebindMetadata(
            oldController = (playlistTransition.from as InternalSource).thumbnailTrack,
            newController = (playlistTransition.to as InternalSource).thumbnailTrack
        )

        active = true

        playerListener.clearOffsets()
    }

    private fun onSeek(seek: PlayerEvent.Seek) {
        flushMetadata()
    }

    private fun onSeeked(seeked: PlayerEvent.Seeked) {
        syncPosition(store.playbackState.playhead.value)
    }

    /**
     * seekTo runs in a coroutine on the service's own scope, so it completes asynchronously and
     * stops when release cancels that scope.
     */
    private fun onTimeChanged(timeChanged: PlayerEvent.TimeChanged) {
        currentSourceCallback()?.run {
            scope.launch {
                seekTo(timeChanged.time.secondsToMillis())
            }
        }
    }

    private fun onTimeShift(timeShift: PlayerEvent.TimeShift) {
        flushMetadata()
    }

    private fun onTimeShifted(timeShifted: PlayerEvent.TimeShifted) {
        syncPosition(store.playbackState.playhead.value)
    }

    private fun registerEventCallbacks() {
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, ::onPlaylistTransition)
        eventEmitter.on(PlayerEvent.Playing::class, ::onPlaying)
        eventEmitter.on(PlayerEvent.TimeShifted::class, ::onTimeShifted)
        eventEmitter.on(PlayerEvent.TimeShift::class, ::onTimeShift)
        eventEmitter.on(PlayerEvent.Seeked::class, ::onSeeked)
        eventEmitter.on(PlayerEvent.Seek::class, ::onSeek)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
        eventEmitter.on(PlayerEvent.TimeChanged::class, ::onTimeChanged)
    }

    /**
     * Bound references to the same function on the same receiver compare equal, so these match the
     * handlers given to on.
     */
    private fun unregisterEventCallbacks() = with(eventEmitter) {
        off(::onPlaylistTransition)
        off(::onPlaying)
        off(::onTimeShifted)
        off(::onTimeShift)
        off(::onSeeked)
        off(::onSeek)
        off(::onPlaybackFinished)
        off(::onTimeChanged)
    }

    /**
     * Cancelling the scope stops any pending seekTo launched from onTimeChanged.
     */
    override fun release() {
        playerListener.dispose()

        scope.cancel()

        exoPlayer.removeQualityListener(playerListener)
        exoPlayer.removePlayerListener(playerListener)

        unregisterEventCallbacks()
    }
}
