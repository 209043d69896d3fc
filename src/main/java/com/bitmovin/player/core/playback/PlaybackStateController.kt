/*
 * Follows the playback state in the session store. It plays or pauses the local or cast controller
 * and emits the stall, playing and finished events. The previous state is kept, so the end of a
 * stall can be told apart from a fresh start. Updates are collected in a scope from the provider,
 * which dispose cancels.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback2.Resettable
import com.bitmovin.player.core.seek.PlaybackState
import com.bitmovin.player.core.volume.isCasting
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class PlaybackStateController(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val localPlaybackService: PlaybackController2,
    private val castPlaybackService: PlaybackController2?,
    private val playbackTimeTranslator: Resettable,
) : Disposable {

    private val scope = scopeProvider.createScope()
    private var currentPlayback: PlaybackState
    private var wasPlayingBeforeStall = false

    /**
     * Chosen again on each access from the live cast connection state; a cast controller must be
     * supplied whenever casting is reported, or the !! throws.
     */
    private val activePlaybackService: PlaybackController2
        get() = if (isCasting()) castPlaybackService!! else localPlaybackService

    init {
        // Seeded from the store so the first update has a previous state to compare against.
        currentPlayback = store.playback.state.value
        currentPlayback = store.playback.state.value

        store.playback.state.flow
            .onEach(::processPlaybackUpdate)
            .launchIn(scope)
    }

    private val currentTime: Double
        get() = store.playback.time.value

    private fun processPlaybackUpdate(playback: PlaybackState) {
        // The time translator is reset on every state change, whatever the new state is.
        playbackTimeTranslator.reset()

        when (playback) {
            PlaybackState.Paused -> {
                if (currentPlayback == PlaybackState.Stalled) {
                    eventEmitter.emit(PlayerEvent.StallEnded())
                }

                activePlaybackService.pause()
            }

            PlaybackState.Play -> {
                activePlaybackService.play()
            }

            PlaybackState.Stalled -> {
                // Records whether playback was already running, so the end of the stall can decide
                // whether a Playing event is needed again.
                wasPlayingBeforeStall = currentPlayback == PlaybackState.Playing
                eventEmitter.emit(PlayerEvent.StallStarted())
            }

            PlaybackState.Playing -> {
                activePlaybackService.play()

                if (currentPlayback == PlaybackState.Stalled) {
                    eventEmitter.emit(PlayerEvent.StallEnded())

                    // Playing, Stalled, Playing emits only StallEnded; Paused, Stalled, Playing
                    // emits StallEnded and then Playing (plus CastPlaying when casting).
                    if (!wasPlayingBeforeStall) {
                        eventEmitter.emit(PlayerEvent.Playing(time = currentTime))
                        if (isCasting()) {
                            eventEmitter.emit(PlayerEvent.CastPlaying())
                        }
                    }
                } else {
                    eventEmitter.emit(PlayerEvent.Playing(time = currentTime))
                    if (isCasting()) {
                        eventEmitter.emit(PlayerEvent.CastPlaying())
                    }
                }
            }

            PlaybackState.Finished -> {
                eventEmitter.emit(PlayerEvent.PlaybackFinished())
                if (isCasting()) {
                    eventEmitter.emit(PlayerEvent.CastPlaybackFinished())
                }
            }

            else -> Unit
        }

        // Stored after the when block, so every branch above compares against the previous state.
        currentPlayback = playback
    }

    private fun isCasting(): Boolean {
        return store.cast.connectionState.value.isCasting
    }

    override fun dispose() {
        scope.cancel()
    }
}
