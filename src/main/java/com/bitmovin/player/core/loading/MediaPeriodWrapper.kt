/*
 * Wraps a media period so it can be prepared internally before the player asks for it, and passes
 * loading and track selection events to outside callbacks. The wrapped period is prepared at most
 * once, started from requestSeek or prepare, and a start position requested meanwhile is held and
 * applied by seeking in onPrepared. A lock on the wrapper orders prepare, requestSeek and
 * onPrepared. The player's callback is attached to PendingPrepareCallback, which also receives the
 * prepared and continue-loading calls.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.player.core.datasource.DelegatingAllocator
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.SampleStream
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.Allocator

internal class MediaPeriodWrapper(
    val mediaPeriod: MediaPeriod,
    private val lateinitAllocator: DelegatingAllocator,
    internal val internalMediaPeriodId: MediaSource.MediaPeriodId,
    private val onInternallyPrepared: (MediaPeriod) -> Unit,
    private val onContinueLoadingRequestedCallback: () -> Unit,
    private val onTracksSelectedCallback: (Array<ExoTrackSelection>) -> Unit,
) : MediaPeriod,
    MediaPeriod.Callback,
    MediaSourceHolder {

    private val callbacks = PendingPrepareCallback(this)
    private var mediaPeriodId: MediaSource.MediaPeriodId? = null
    /**
     * Position to seek to once the wrapped period is prepared; set by initialize, or by prepare
     * while preparation is running.
     */
    private var pendingSeekPositionUs: Long? = null
    private var prepared = false
    /**
     * True once mediaPeriod.prepare has been called, so that call is never made twice.
     */
    private var seekRequested = false

    override fun getMediaSource() = mediaPeriod

    override fun continueLoading(positionUs: Long) = mediaPeriod.continueLoading(positionUs)

    override fun isLoading() = mediaPeriod.isLoading()

    override fun getAdjustedSeekPositionUs(positionUs: Long, seekParameters: SeekParameters) = mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters)

    override fun getNextLoadPositionUs() = mediaPeriod.getNextLoadPositionUs()

    override fun reevaluateBuffer(positionUs: Long) {
        mediaPeriod.reevaluateBuffer(positionUs)
    }

    override fun getBufferedPositionUs() = mediaPeriod.getBufferedPositionUs()

    override fun onPrepared(source: MediaPeriod) {
        // Locks on this wrapper, so prepare, seek requests and the prepared callback are serialised.
        synchronized(this) {
            onInternallyPrepared(mediaPeriod)
            callbacks.onPrepared(source)
            // Applied before prepared becomes true; once this block ends, prepare seeks directly
            // instead of storing.
            pendingSeekPositionUs?.let { seekToUs(it) }

            pendingSeekPositionUs = null
            prepared = true
        }
    }

    override fun maybeThrowPrepareError() {
        mediaPeriod.maybeThrowPrepareError()
    }

    override fun prepare(callback: MediaPeriod.Callback, positionUs: Long) {
        synchronized(this) {
            // Example: prepare(cb, 5_000_000) before any requestSeek starts preparation at 5 s.
            // After requestSeek but before onPrepared, it stores 5_000_000 for onPrepared. After
            // onPrepared, it seeks at once. Any position stored by initialize is replaced.
            pendingSeekPositionUs = when {
                prepared -> {
                    seekToUs(positionUs)
                    null
                }

                seekRequested -> positionUs
                else -> {
                    requestSeek(positionUs)
                    null
                }
            }
        }
        // Attached outside the lock, after the position has been handled.
        callbacks.attachCallback(callback)
    }

    override fun seekToUs(positionUs: Long) = mediaPeriod.seekToUs(positionUs)

    override fun selectTracks(
        selections: Array<ExoTrackSelection>,
        mayRetainStreamFlags: BooleanArray,
        streams: Array<SampleStream>,
        streamResetFlags: BooleanArray,
        positionUs: Long,
    ): Long = mediaPeriod
        .selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs)
        .also {
            // Runs after the wrapped period has made its selection, with the same selections it
            // was given.
            onTracksSelectedCallback(selections)
        }

    override fun getTrackGroups() = mediaPeriod.getTrackGroups()
    override fun readDiscontinuity() = mediaPeriod.readDiscontinuity()
    override fun discardBuffer(positionUs: Long, z: Boolean) {
        mediaPeriod.discardBuffer(positionUs, z)
    }

    /**
     * Starts preparing the wrapped period with this wrapper as its callback; only the first call
     * has effect, and later positions are ignored.
     */
    fun requestSeek(positionUs: Long = 0) {
        synchronized(this) {
            if (!seekRequested) {
                seekRequested = true
                mediaPeriod.prepare(this, positionUs)
            }
        }
    }

    // Loading callback of the wrapped period
    override fun onContinueLoadingRequested(source: MediaPeriod) {
        // This wrapper's own callback runs before the outer one.
        onContinueLoadingRequestedCallback()
        callbacks.onContinueLoadingRequested(source)
    }

    fun initialize(mediaPeriodId: MediaSource.MediaPeriodId, allocator: Allocator, positionUs: Long) {
        this.mediaPeriodId = mediaPeriodId
        // Gives the allocator to the DelegatingAllocator passed at construction.
        lateinitAllocator.allocator = allocator
        pendingSeekPositionUs = positionUs
    }
}
