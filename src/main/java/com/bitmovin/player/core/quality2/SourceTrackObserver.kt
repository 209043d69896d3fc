package com.bitmovin.player.core.quality2

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getSourceIdForMediaPeriod
import com.bitmovin.player.core.exoplayer.getWindowAt
import com.bitmovin.player.core.loading.findPeriodState
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * Listens for track changes of the player for the source with [sourceId] and forwards the track groups
 * of the matching period from the store to the [mediaTrackTranslator].
 */
internal class SourceTrackObserver(
    private val sourceId: String,
    private val store: ThumbnailComponent,
    private val mediaTrackTranslator: TrackSelectionListener,
    private val exoPlayer: PlayerEngine,
) : Disposable {
    /**
     * Events for other sources, or for periods without a matching stored key, are dropped without
     * reaching the translator.
     */
    private val tracksListener = object : AnalyticsListener {
        override fun onTracksChanged(eventTime: AnalyticsListener.EventTime, tracksInfo: Tracks) {
            // Events not tied to a media period carry no period to match, so they are ignored.
            val mediaPeriodId = eventTime.mediaPeriodId ?: return

            val forSource = sourceId == eventTime.timeline.getSourceIdForMediaPeriod(mediaPeriodId)
            if (!forSource) return

            // The playlist's period uid pairs the source's holder with the source's own period uid.
            val periodUid = mediaPeriodId.periodUid
            val window = eventTime.timeline.getWindowAt(
                eventTime.timeline.getPeriodByUid(periodUid, Timeline.Period()).windowIndex,
            ) ?: return
            val key = eventTime.timeline.findPeriodState(
                (periodUid as? android.util.Pair<*, *>)?.second ?: periodUid,
                window,
            ) ?: return

            applyTracks(mediaTrackTranslator, key, tracksInfo, eventTime.timeline)
        }
    }

    /**
     * Registered on construction; dispose must be called to unregister, or the listener keeps
     * receiving events.
     */
    init {
        exoPlayer.addAnalyticsListener(tracksListener)
    }

    override fun dispose() {
        exoPlayer.removeAnalyticsListener(tracksListener)
    }
}
