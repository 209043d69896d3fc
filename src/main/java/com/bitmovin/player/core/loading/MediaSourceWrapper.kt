/*
 * Wraps a media source so that a period manager and a source controller take part in its
 * lifecycle, while most calls go straight to the wrapped source. prepareSource places an internal
 * caller in front of the player's caller. Each timeline refresh then updates the period manager
 * and the controller before the player sees it, with the wrapper given as the source. Periods are
 * created and released through the period manager rather than the wrapped source.
 */
package com.bitmovin.player.core.loading

import android.os.Handler
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.TransferListener

internal class MediaSourceWrapper(
    private val mediaSource: MediaSource,
    private val periodManager: MediaPeriodManager,
    private val mediaSourceListener: SourceController,
) : MediaSource {

    /**
     * Set in prepareSource; releaseSource passes it to the wrapped source, so releaseSource must follow prepareSource.
     */
    private lateinit var internalCaller: MediaSource.MediaSourceCaller

    override fun prepareSource(caller: MediaSource.MediaSourceCaller, transferListener: TransferListener?, playerId: PlayerId) {
        // On each refresh the period manager gets the timeline first, then the controller, then
        // the player's caller; inside this lambda, this is the wrapper.
        internalCaller = MediaSource.MediaSourceCaller { _, timeline ->
            periodManager.setTimeline(timeline)
            mediaSourceListener.prepareSourceWithTimeline(this, timeline)
            caller.onSourceInfoRefreshed(this, timeline)
        }

        // internalCaller is assigned before this call, since the wrapped source receives it here.
        mediaSource.prepareSource(internalCaller, transferListener, playerId)
        // Called after the wrapped source's prepareSource has returned.
        mediaSourceListener.prepareSource(this)
    }

    override fun removeEventListener(listener: MediaSourceEventListener) = mediaSource.removeEventListener(listener)

    override fun disable(caller: MediaSource.MediaSourceCaller) = mediaSource.disable(caller)

    override fun getMediaItem() = mediaSource.getMediaItem()

    /**
     * Handled by the period manager; the wrapped source's releasePeriod is not called here.
     */
    override fun releasePeriod(mediaPeriod: MediaPeriod) {
        periodManager.releasePeriod(mediaPeriod)
    }

    override fun enable(caller: MediaSource.MediaSourceCaller) = mediaSource.enable(caller)

    override fun maybeThrowSourceInfoRefreshError() {
        mediaSource.maybeThrowSourceInfoRefreshError()
    }

    override fun addEventListener(handler: Handler, listener: MediaSourceEventListener) = mediaSource.addEventListener(handler, listener)

    override fun createPeriod(mediaPeriodId: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long)
        : MediaPeriodWrapper {
        // The allocator and start position go to the manager first; the manager is then asked for
        // the wrapper with the same id.
        periodManager.createExternalPeriod(mediaPeriodId, allocator, startPositionUs)
        return periodManager.createPeriod(mediaPeriodId)
    }

    override fun removeDrmEventListener(listener: DrmSessionEventListener) = mediaSource.removeDrmEventListener(listener)

    override fun releaseSource(caller: MediaSource.MediaSourceCaller) {
        // Passes the internal caller registered in prepareSource, not the one given, since that is
        // what the wrapped source holds.
        mediaSource.releaseSource(internalCaller)
        // The controller is told only after the wrapped source has been released.
        mediaSourceListener.releaseSource(this)
    }

    override fun addDrmEventListener(handler: Handler, listener: DrmSessionEventListener) = mediaSource.addDrmEventListener(handler, listener)
}
