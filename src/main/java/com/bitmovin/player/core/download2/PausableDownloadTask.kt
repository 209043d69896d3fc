package com.bitmovin.player.core.download2

import android.content.Context
import h6.a_2
import h6.b_2

internal class PausableDownloadTask(
    context: Context,
    listener: b_2.c_2,
    requirements: a_2
) : b_2(context, listener, requirements) {

    private var isStarted = false

    override fun i(): Int {
        // This locks on the boxed Boolean value rather than a fixed object, so the two methods may
        // not share one lock.
        synchronized(isStarted) {
            if (isStarted) {
                return f().c(a)
            }

            // Only the first call reaches the superclass; later calls return the existing result.
            isStarted = true
        }
        return super.i()
    }

    override fun j() {
        synchronized(isStarted) {
            // Stopping when not started does nothing.
            if (!isStarted) return

            isStarted = false
        }
        super.j()
    }
}
