package com.bitmovin.player.core.loading

import com.bitmovin.player.core.datasource.DelegatingAllocator
import com.google.android.exoplayer2.s3_2
import e7.s_2
import g7.b_2
import i6.a0
import i6.w0_2
import i6.y_2

/**
 * Wraps a media period so preparation can begin internally before the player attaches its
 * callback, replaying the prepared state and any pending seek later.
 */
internal class MediaPeriodWrapper(
    override val mediaPeriod: y_2,
    private val lateinitAllocator: DelegatingAllocator,
    internal val internalMediaPeriodId: a0.b_2,
    private val onInternallyPrepared: (y_2) -> Unit,
    private val onContinueLoadingRequestedCallback: () -> Unit,
    private val onTracksSelectedCallback: (Array<s_2>) -> Unit,
) : y_2,
    y_2.a_2,
    MediaSourceHolder {

    private val callbacks = PendingPrepareCallback(this)
    private var mediaPeriodId: a0.b_2? = null
    private var pendingSeekPositionUs: Long? = null
    private var prepared = false
    private var seekRequested = false

    override fun c() = mediaPeriod.c()

    override fun e(positionUs: Long) = mediaPeriod.e(positionUs)

    override fun f() = mediaPeriod.f()

    override fun h(positionUs: Long, seekParameters: s3_2) = mediaPeriod.h(positionUs, seekParameters)

    override fun i() = mediaPeriod.i()

    override fun j(positionUs: Long) {
        mediaPeriod.j(positionUs)
    }

    override fun k() = mediaPeriod.k()

    override fun m(source: y_2) {
        // Locks on the Boolean value of prepared, not on this object.
        synchronized(prepared) {
            onInternallyPrepared(mediaPeriod)
            callbacks.onPrepared(source)
            // Replays a position stored while unprepared, then clears it so it is not applied
            // twice.
            pendingSeekPositionUs?.let { p(it) }

            pendingSeekPositionUs = null
            prepared = true
        }
    }

    override fun n() {
        mediaPeriod.n()
    }

    override fun o(callback: y_2.a_2, positionUs: Long) {
        synchronized(prepared) {
            // Prepared: apply the position now. Prep already requested: store it for m. Otherwise
            // start prep at that position.
            pendingSeekPositionUs = when {
                prepared -> {
                    p(positionUs)
                    null
                }

                seekRequested -> positionUs
                else -> {
                    requestSeek(positionUs)
                    null
                }
            }
        }
        // The callback attaches after the state change; prepared state is handed over to it by the
        // pending callback holder.
        callbacks.attachCallback(callback)
    }

    override fun p(positionUs: Long) = mediaPeriod.p(positionUs)

    override fun r(
        selections: Array<s_2>,
        mayRetainStreamFlags: BooleanArray,
        streams: Array<w0_2>,
        streamResetFlags: BooleanArray,
        positionUs: Long,
    ): Long = mediaPeriod
        .r(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs)
        .also {
            // Notified only after the wrapped period has accepted the selections.
            onTracksSelectedCallback(selections)
        }

    override fun s() = mediaPeriod.s()
    override fun v() = mediaPeriod.v()
    override fun w(positionUs: Long, z: Boolean) {
        mediaPeriod.w(positionUs, z)
    }

    fun requestSeek(positionUs: Long = 0) {
        synchronized(prepared) {
            // Guards against starting preparation of the wrapped period more than once.
            if (!seekRequested) {
                seekRequested = true
                mediaPeriod.o(this, positionUs)
            }
        }
    }

    // Loading callback of the wrapped period
    override fun g(source: y_2) {
        onContinueLoadingRequestedCallback()
        callbacks.onContinueLoadingRequested(source)
    }

    fun initialize(mediaPeriodId: a0.b_2, allocator: b_2, positionUs: Long) {
        this.mediaPeriodId = mediaPeriodId
        lateinitAllocator.setAllocator(allocator)
        // Kept so it can be applied once the wrapped period is prepared.
        pendingSeekPositionUs = positionUs
    }
}
