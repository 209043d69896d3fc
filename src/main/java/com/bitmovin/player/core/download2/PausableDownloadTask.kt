package com.bitmovin.player.core.download2

import android.content.Context
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.scheduler.RequirementsWatcher

/**
 * Holds the served engine's (final) requirements watcher and forwards to it.
 */
internal class PausableDownloadTask(
    private val context: Context,
    listener: RequirementsWatcher.Listener,
    requirements: Requirements
) {
    private val requirementsWatcher = RequirementsWatcher(context, listener, requirements)

    private var isStarted = false

    val requirements: Requirements
        get() = requirementsWatcher.requirements

    fun start(): Int {
        synchronized(this) {
            if (isStarted) {
                return requirements.getNotMetRequirements(context)
            }

            // Only the first call reaches the watcher; later calls return the existing result.
            isStarted = true
        }
        return requirementsWatcher.start()
    }

    fun stop() {
        synchronized(this) {
            // Stopping when not started does nothing.
            if (!isStarted) return

            isStarted = false
        }
        requirementsWatcher.stop()
    }
}
