package com.bitmovin.player.core.loading

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.Allocator

/**
 * Controller class in charge of managing periods as well as maintaining references to the media periods
 * created for the media source.
 */
internal class MediaPeriodManager(
    private val mediaSource: MediaSource,
    private val mediaSourceListener: SourceController,
    private val eagerPrepare: Boolean
) {
    /**
     * Keyed by period uid, so at most one wrapper exists per period and repeated requests for the
     * same uid share it.
     */
    private val mediaPeriods = mutableMapOf<Any, MediaPeriodWrapper>()
    private var timeline: Timeline? = null

    /**
     * Returns the period wrapper for a given index in the timeline.
     */
    private fun createPeriodForIndex(index: Int): MediaPeriodWrapper {
        // Calling this before any timeline has been set is a usage error, so it fails loudly
        // instead of returning a placeholder.
        val periodUid = timeline?.getUidOfPeriod(index) ?: throw IllegalStateException("Can not create a period for index, if no timeline is known")
        return getOrCreatePeriod(periodUid)
    }

    /**
     * Returns the existing period wrapper for a given period id or creates a new one.
     */
    @Synchronized
    private fun getOrCreatePeriod(periodUid: Any): MediaPeriodWrapper {
        // getOrPut plus @Synchronized keeps concurrent callers from creating two media periods for
        // the same uid.
        return mediaPeriods.getOrPut(periodUid) {
            createPeriodWrapper(
                mediaSource = mediaSource,
                periodUid = periodUid,
                onInternallyPrepared = { mediaPeriod -> mediaSourceListener.replaceSource(periodUid, mediaPeriod) },
                onContinueLoadingRequested = { mediaSourceListener.clear() },
                onTracksSelected = { newTracks -> mediaSourceListener.prepareTracks(periodUid, newTracks) }
            )
        }
    }

    /**
     * Creates a period wrapper for given period id.
     */
    fun createPeriod(mediaPeriodId: MediaSource.MediaPeriodId): MediaPeriodWrapper {
        // Only the period uid is used as the key; other fields of the id, such as window or ad
        // indices, do not select a different wrapper.
        return getOrCreatePeriod(mediaPeriodId.periodUid)
    }

    /**
     * Sets a new timeline. The first period is prepared if no timeline or an empty one was known before.
     */
    fun setTimeline(timeline: Timeline?) {
        val oldTimeline = this.timeline
        this.timeline = timeline

        // Preparing only when the previous timeline was missing or empty means later timeline
        // updates never re-trigger the first-period preparation.
        if (oldTimeline == null || oldTimeline.windowCount == 0) {
            // Initial source loading
            prepareFirstPeriod()
        }
    }

    /**
     * Requests a seek on the first period of the timeline if eager preparation is enabled.
     */
    @Synchronized
    private fun prepareFirstPeriod() {
        // Without eager preparation, periods are created only on demand through createPeriod or
        // createExternalPeriod.
        if (!eagerPrepare) return

        // Index 0 must exist in the new timeline; a missing or empty new timeline skips preparation.
        if ((timeline?.periodCount ?: 0) == 0) return
        createPeriodForIndex(0).requestSeek()
    }

    /**
     * Releases a period through the media source. If it is a period wrapper, it is also removed from
     * the tracked media periods.
     */
    @Synchronized
    fun releasePeriod(mediaPeriod: MediaPeriod) {
        // The source created the inner period, so that period is handed back rather than the
        // wrapper.
        mediaSource.releasePeriod(mediaPeriod.unwrap())
        if (mediaPeriod is MediaPeriodWrapper) {
            // Removing the entry lets a later request for the same uid build a fresh wrapper
            // instead of reusing a released one.
            mediaPeriods.remove(mediaPeriod.internalMediaPeriodId.periodUid)
        }
    }

    /**
     * Gets or creates the period for the given id and initializes it with the given allocator and start position.
     */
    @Synchronized
    fun createExternalPeriod(externalMediaPeriodId: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long) {
        // May reuse a wrapper that was already created eagerly, so the external id, allocator and
        // start position are applied here rather than at creation.
        getOrCreatePeriod(externalMediaPeriodId.periodUid).initialize(externalMediaPeriodId, allocator, startPositionUs)
    }
}
