package com.bitmovin.player.core.quality2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.PlaybackAction
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.quality.toVideoQuality
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Translates properties of the playback quality store.
 *
 * Translations are:
 * - Observe [AnalyticsListener.onVideoInputFormatChanged] events and from that emit
 * [PlaybackAction.VideoQualityChangedEvent]s to the [SessionComponent].
 * - On active source changes, emit the quality of the current video format to the [SessionComponent].
 * - Observe updates of the video quality state and from that emit [PlayerEvent.VideoPlaybackQualityChanged] to
 * the [EventEmitter2].
 */
internal class PlaybackQualityTranslator(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val sourceProvider: SourceProvider,
    private val eventEmitter: EventEmitter2,
    private val exoPlayer: PlayerEngine
) : Disposable {
    private var disposed = false
    private var currentVideoQuality: VideoQuality? = null
    private val scope = scopeProvider.createScope()

    private val videoQualityListener = object : AnalyticsListener {
        override fun onVideoInputFormatChanged(
            eventTime: AnalyticsListener.EventTime,
            format: Format,
            decoderReuseEvaluation: DecoderReuseEvaluation?,
        ) {
            // Analytics callbacks may still arrive after dispose, so the disposed flag stops them
            // from dispatching to the store.
            if (disposed) return

            // Only dispatch player events for the active source
            if (eventTime.windowIndex != eventTime.currentWindowIndex) return

            // The quality is built with the active source's config even though the format came
            // from the player.
            store.dispatch(PlaybackAction.VideoQualityChangedEvent(format.toVideoQuality(activeSourceConfig)))
        }
    }

    private val activeSourceConfig: SourceConfig
        get() = sourceProvider.getSource(store.playbackState.activeSourceId.value).sourceConfig

    /**
     * Registration order matters only in that every observer uses the same scope, so all of them
     * are cancelled together in dispose.
     */
    init {
        exoPlayer.addAnalyticsListener(videoQualityListener)
        observeActiveSourceChanges()
        emitQualityOnStoreUpdate()
    }

    private fun emitQualityOnStoreUpdate() {
        scope.launch {
            // drop(1) skips the value the StateFlow replays at subscription, so only real changes
            // emit events; the first event carries null as the previous quality.
            store.playbackState.videoQuality.asStateFlow().drop(1).collect {
                // The previously emitted quality is passed along with the new one.
                eventEmitter.emit(PlayerEvent.VideoPlaybackQualityChanged(currentVideoQuality, it))
                currentVideoQuality = it
            }
        }
    }

    private fun observeActiveSourceChanges() {
        scope.launch {
            // A StateFlow replays its current value, so this also dispatches once on start
            // whenever a video format is already known.
            store.playbackState.activeSourceId.asStateFlow().collect {
                // With no video format yet, nothing is dispatched; the analytics listener covers
                // the later format change.
                exoPlayer.videoFormat?.let { trackFormat ->
                    store.dispatch(PlaybackAction.VideoQualityChangedEvent(trackFormat.toVideoQuality(activeSourceConfig)))
                }
            }
        }
    }

    /**
     * The flag is set first so that callbacks already queued do nothing once removal starts.
     */
    override fun dispose() {
        disposed = true
        exoPlayer.removeAnalyticsListener(videoQualityListener)
        scope.cancel()
    }
}
