/*
 * Keeps a platform job scheduler in line with the download requirements of the running download
 * client. Construction and every requirements-state change from a RequirementsWatcher call
 * scheduleRequirements. It cancels the scheduled job when no manager runs or the requirements
 * can't be met, and otherwise schedules the client's requirements once. scheduledRequirements is
 * the shared record of what is scheduled now and prevents repeated schedule or cancel calls.
 */
package com.bitmovin.player.core.offline5

import android.content.Context
import com.bitmovin.player.core.offline3.OfflineDownloadRegistry
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import com.google.android.exoplayer2.scheduler.Scheduler

/**
 * Schedules the download requirements only while a download manager is running and cancels the
 * scheduled requirements otherwise. Rescheduling happens whenever the requirements state changes.
 */
internal class DownloadRequirementsController(
    private val context: Context,
    private val scheduler: Scheduler?,
    private var scheduledRequirements: Requirements,
) : RequirementsWatcher.Listener {
    /**
     * This runs at construction, so the requirements passed in count as already scheduled; if they
     * equal the client's, nothing is rescheduled.
     */
    init {
        scheduleRequirements()
    }

    private fun cancelScheduler() {
        // Requirements(0) stands for the state with nothing scheduled; comparing against it avoids
        // cancelling the scheduler twice.
        val requirements = Requirements(0)
        if (scheduledRequirements != requirements) {
            scheduler?.cancel()
            scheduledRequirements = requirements
        }
    }

    override fun onRequirementsStateChanged(requirementsWatcher: RequirementsWatcher, requirementsState: Int) {
        scheduleRequirements()
    }

    fun scheduleRequirements(): Boolean {
        val clientRequirements = OfflineDownloadRegistry.hasRunningManager
        // Without a scheduler, the result is true only when no manager is running.
        if (scheduler == null) return !clientRequirements
        if (!clientRequirements) {
            cancelScheduler()
            return true
        }

        val downloadManagerClientRequirements = OfflineDownloadRegistry.getClient()

        val supportedRequirements =
            scheduler.getSupportedRequirements(downloadManagerClientRequirements)
        // A scheduler may support only part of what is asked, for example network but not
        // charging; then the job is cancelled and false is returned.
        if (supportedRequirements != downloadManagerClientRequirements) {
            cancelScheduler()
            return false
        }
        if (scheduledRequirements == downloadManagerClientRequirements) {
            return true
        }
        val servicePackage = context.packageName
        val serviceAction = "com.google.android.exoplayer.downloadService.action.RESTART"
        val schedulerStarted =
            scheduler.schedule(downloadManagerClientRequirements, servicePackage, serviceAction)
        if (!schedulerStarted) {
            cancelScheduler()
            return false
        }

        scheduledRequirements = downloadManagerClientRequirements
        return true
    }
}
