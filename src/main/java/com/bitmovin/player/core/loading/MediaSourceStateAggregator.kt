/*
 * Tracks the loading lifecycle of the source named by sourceId and reports it to listeners and the
 * store. A player listener registered at construction watches timeline changes and calls onStop
 * once the source's window is found and is not dynamic. Controller calls drive the rest.
 * prepareSource emits onStart. replaceSource merges subtitle formats into the period's track
 * groups and publishes track and Prepared state. prepareTracks forwards selections for a matching
 * period, and releaseSource stops all further reporting. Listener and store calls run as
 * coroutines on a private scope, which dispose cancels after unregistering the listener.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.buffer.BufferFlusher
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindow
import com.bitmovin.player.core.exoplayer.requireWindow
import com.bitmovin.player.core.playback.PlayerListener
import com.bitmovin.player.core.quality2.TrackSelectionCallback
import com.bitmovin.player.core.quality2.TrackSelectionListener
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class MediaSourceStateAggregator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: ThumbnailComponent,
    private val exoPlayer: PlayerEngine,
    private val sourceStateListener: PlayerListener,
    private val mediaTrackTranslator: TrackSelectionListener,
    private val bufferUpdateService: BufferFlusher,
    private val trackSelectionTranslator: TrackSelectionCallback
) : SourceController {

    private val scope = scopeProvider.createScope("MediaSourceStateAggregator")

    /**
     * Stays true after the first non-dynamic window is seen, so onStop fires at most once; only
     * releaseSource resets it.
     */
    private var isReady = false
    private var isReleased = false
    /**
     * Guards the single Prepared dispatch. releaseSource also sets it, so a replaceSource
     * coroutine still queued after release cannot dispatch Prepared.
     */
    private var eventSent = false

    private var subtitleFormats: List<Format> = listOf()

    private val eventListener = object : Player.Listener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            if (!isReady && !isReleased) {
                timeline.findWindow(sourceId)?.let { window ->
                    isReady = !window.isDynamic
                    if (isReady) {
                        scope.launch {
                            sourceStateListener.onStop()
                        }
                    }
                }
            }
        }
    }

    init {
        exoPlayer.addPlayerListener(eventListener)
    }

    override fun setMediaItems(subtitleFormats: Set<Format>) {
        // Kept as a list so replaceSource can append it as one extra track group.
        this.subtitleFormats = subtitleFormats.toList()
    }

    override fun dispose() {
        exoPlayer.removePlayerListener(eventListener)
        scope.cancel()
    }

    override fun prepareSource(mediaSource: MediaSource) {
        scope.launch { sourceStateListener.onStart() }
    }

    override fun replaceSource(initialPeriodUid: Any, mediaPeriod: MediaPeriod) {
        // After release, no new track or Prepared updates are started.
        if (isReleased) return

        scope.launch {
            // Track groups are rebuilt on each call from the current subtitleFormats; when that
            // list is empty, the period's own groups pass through unchanged.
            val trackGroups = overrideTrackGroups(mediaPeriod.trackGroups, subtitleFormats)
            updateSourceState(initialPeriodUid, trackGroups, exoPlayer.timeline)
        }
    }

    override fun prepareSourceWithTimeline(mediaSource: MediaSource, timeline: Timeline) = Unit

    override fun clear() {
        scope.launch {
            bufferUpdateService.flush()
        }
    }

    override fun prepareTracks(periodUid: Any, exoTrackSelections: Array<ExoTrackSelection?>) {
        scope.launch {
            // The periods the source store holds track state for (keyed as SourceState's lookups are).
            val sourceStates = store.sourceState.availableAudio.value.keys
            // A Pair uid is matched against each id's playlist part, and any other uid against its
            // source part. With no match, the selections are not forwarded.
            val key = MediaSourceKey.create(periodUid)
            val sourceState =
                sourceStates.find { it.matchesKey(key) }
                    ?: return@launch

            trackSelectionTranslator.onTracksSelected(exoTrackSelections, sourceState)
        }
    }

    override fun releaseSource(mediaSource: MediaSource) {
        // Setting all three flags stops later timeline callbacks, replaceSource calls and Prepared
        // dispatches from acting on a released source.
        eventSent = true
        isReleased = true
        isReady = false
        scope.launch { sourceStateListener.onRelease() }
    }

    private fun updateSourceState(periodUid: Any, trackGroups: TrackGroupArray, timeline: Timeline) {
        val window = timeline.requireWindow(sourceId)
        // If no period state is resolved, neither the track update nor the Prepared event happens.
        val sourceState = timeline.findPeriodState(periodUid, window) ?: return

        mediaTrackTranslator.onTrackSelected(sourceState, trackGroups, timeline)

        // Prepared is dispatched only for the first replaceSource that resolves a period state,
        // carrying that state's playlist part.
        if (!eventSent) {
            eventSent = true
            store.dispatch(
                SourceAction.Prepared(
                    sourceId = sourceId,
                    playlistId = sourceState.playlist
                )
            )
        }
    }
}
