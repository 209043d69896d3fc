/*
 * Moves playback between the local player and the cast device by reacting to four player events
 * registered at construction. When casting waits for a device, the local playing state is recorded
 * and local playback paused; when casting starts, every source is loaded on the remote side with
 * that state as autoplay plus the local speed and a start time. When casting stops, local playback
 * may resume and takes over the remote position: a seek for non-live streams, the remote time
 * shift for live ones. The two flags carry state between events, so the waiting event must come
 * before the started event for autoplay to reflect the pre-cast state.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.CastEventBus
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback.CastPlayerFacade
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback.PlayerFacade
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.playback4.Playlist
import com.bitmovin.player.core.seek.PlaybackState
import com.bitmovin.player.core.seek.isActive
import com.bitmovin.player.core.internal.on

/**
 * Hands playback over between the local player and the cast device when casting starts and stops.
 */
internal class CastPlaybackController(
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: SourceProvider,
    private val playlist: Playlist,
    private val localPlaybackService: PlaybackController2,
    private val localPlayer: PlayerFacade,
    private val remoteSourceLoader: CastSourceLoader,
    private val remotePlayer: CastPlayerFacade,
    private val castEventEmitter: CastEventBus,
) {

    /**
     * Listeners go live as soon as the controller is built, so dispose must be called to detach
     * them.
     */
    init {
        registerListeners()
    }

    // Whether the local player was playing while waiting for a cast device.
    private var wasPlayingBeforeCast = false
    /**
     * Set to true by the first Playing event and never reset here; it decides whether the remote
     * start time comes from the local position or from the source's configured start time.
     */
    private var playbackStarted = false

    private fun onCastStarted(event: PlayerEvent.CastStarted) {
        val activeSource = sourceProvider.getActiveSourceOrNull()
        // Example: if local playback had reached 42 seconds, the remote side starts at 42; if
        // playback never started, it uses the active source's configured start time, or null when
        // there is no active source.
        remoteSourceLoader.load(
            playlistConfig = PlaylistConfig(
                sources = sourceProvider.getAllSources(),
            ),
            playbackSpeed = localPlayer.playbackSpeed.toDouble(),
            autoplay = wasPlayingBeforeCast,
            startTime = if (playbackStarted) {
                localPlayer.currentTime
            } else {
                activeSource?.sourceConfig?.options?.getStartTime()
            },
        )
    }

    private fun onCastWaitingForDevice(event: PlayerEvent.CastWaitingForDevice) {
        // Captured before pausing, because after pause the player would no longer report playing
        // and autoplay would always be false.
        wasPlayingBeforeCast = localPlayer.isPlaying
        localPlaybackService.pause()
    }

    private fun onPlaying(event: PlayerEvent.Playing) {
        playbackStarted = true
    }

    private fun onCastStopping(event: PlayerEvent.CastStopped) {
        // Resumes local playback if the stored playback state is active and playback has not ended.
        if (store.playback.state.value.isActive && store.player.playback.value != PlaybackState.Finished) {
            localPlaybackService.play()
        }

        val activeSource = sourceProvider.getActiveSourceOrNull()

        // Without an active source, a non-live stream is seeked on the local player directly,
        // while a live stream falls through to the time shift below.
        if (activeSource == null) {
            InternalLogger.warning(
                "Active source was not found when transitioning from cast-enabled connected device to " +
                    "local playback. Applying default behaviour.",
            )
            if (!remotePlayer.isLive) {
                localPlayer.seek(remotePlayer.currentTime)
                return
            }
        } else {
            if (!remotePlayer.isLive) {
                // Seeking through the playlist ties the remote position to the active source
                // rather than to whichever item the local player has loaded.
                playlist.seek(
                    source = activeSource,
                    time = remotePlayer.currentTime,
                )
                return
            }
        }

        // Live streams take over the remote time shift instead of seeking.
        localPlayer.timeShift(remotePlayer.timeShift)
    }

    private fun registerListeners() {
        eventEmitter.on<PlayerEvent.Playing>(::onPlaying)
        eventEmitter.on<PlayerEvent.CastWaitingForDevice>(::onCastWaitingForDevice)
        eventEmitter.on<PlayerEvent.CastStarted>(::onCastStarted)
        eventEmitter.on<PlayerEvent.CastStopped>(::onCastStopping)
    }

    /**
     * Detaches the same four handlers that registerListeners attached.
     */
    fun dispose() {
        eventEmitter.off(::onPlaying)
        eventEmitter.off(::onCastWaitingForDevice)
        eventEmitter.off(::onCastStarted)
        eventEmitter.off(::onCastStopping)
    }
}
