package com.bitmovin.player.core.loading

import android.os.Handler
import d5.p1_2
import g7.b_2
import g7.p0_2
import i6.a0
import i6.h0_2
import i6.y_2
import j5.u_2

internal class MediaSourceWrapper(
    private val mediaSource: a0,
    private val periodManager: MediaPeriodManager,
    private val mediaSourceListener: SourceController,
) : a0 {

    /**
     * Set in a; o passes it to the wrapped source, so o must follow a.
     */
    private lateinit var internalCaller: a0.c_2

    override fun a(caller: a0.c_2, transferListener: p0_2?, playerId: p1_2) {
        // Each timeline goes to the period manager and the listener before the caller sees it,
        // with this wrapper reported as the source.
        internalCaller = a0.c_2 { _, timeline ->
            periodManager.setTimeline(timeline)
            mediaSourceListener.prepareSourceWithTimeline(this, timeline)
            caller.a(this, timeline)
        }

        mediaSource.a(internalCaller, transferListener, playerId)
        // Called after the wrapped source's a has returned.
        mediaSourceListener.prepareSource(this)
    }

    override fun b(listener: h0_2) = mediaSource.b(listener)

    override fun d(caller: a0.c_2) = mediaSource.d(caller)

    override fun f() = mediaSource.f()

    override fun g(mediaPeriod: y_2) {
        // Release goes through the period manager rather than straight to the wrapped source.
        periodManager.releasePeriod(mediaPeriod)
    }

    override fun h(caller: a0.c_2) = mediaSource.h(caller)

    override fun i() {
        mediaSource.i()
    }

    override fun l(handler: Handler, listener: h0_2) = mediaSource.l(handler, listener)

    override fun c(mediaPeriodId: a0.b_2, allocator: b_2, startPositionUs: Long)
        : MediaPeriodWrapper {
        // The external period is created before createPeriod returns the wrapper for the same id.
        periodManager.createExternalPeriod(mediaPeriodId, allocator, startPositionUs)
        return periodManager.createPeriod(mediaPeriodId)
    }

    override fun n(listener: u_2) = mediaSource.n(listener)

    override fun o(caller: a0.c_2) {
        // Passes the internal caller registered in a, not the one given, since that is what the
        // wrapped source holds.
        mediaSource.o(internalCaller)
        mediaSourceListener.releaseSource(this)
    }

    override fun p(handler: Handler, listener: u_2) = mediaSource.p(handler, listener)
}
