/*
 * Keeps the download manager's resume state, a count of completed tasks and a summed
 * completed-task weight, each held in memory and saved to its own file through a store object. All
 * three values are read from their files once, at construction, and the getters then serve them
 * from memory. Each update changes the field first and then writes the file, so a failed write is
 * only logged and memory stays ahead of disk.
 */
package com.bitmovin.player.core.offline

import android.util.Log
import com.bitmovin.player.core.trackstate.ResumeState
import com.bitmovin.player.core.trackstate.IntStateStore
import com.bitmovin.player.core.trackstate.ResumableStateStore
import java.io.File
import java.io.IOException

internal class DownloadStateStore(
    completedTasksFile: File,
    completedTaskWeightFile: File,
    offlineStateFile: File
) {
    private val offlineStateStore = ResumableStateStore(offlineStateFile)
    private val completedTasksStore = IntStateStore(completedTasksFile)
    private val completedTaskWeightStore = IntStateStore(completedTaskWeightFile)
    private var state = offlineStateStore.read()
    private var completedTaskCount = completedTasksStore.read()
    private var completedTaskWeight = completedTaskWeightStore.read()

    internal fun setState(state: ResumeState) {
        this.state = state

        // The field is already updated, so if this write throws, getState returns a value the file
        // does not hold. Unlike the counters, this method does not take the lock on this.
        try {
            offlineStateStore.write(state)
        } catch (exception: IOException) {
            Log.d("Bitmovin", "Could not store download manager state")
            exception.printStackTrace()
        }
    }

    internal fun incrementCompletedTaskCount() {
        synchronized(this) {
            // The lock makes the add and the write one step, so two threads cannot both read the
            // same count and lose an increment.
            completedTaskCount += 1
            saveCompletedTaskCount()
        }
    }

    internal fun addCompletedTaskWeight(weight: Int) {
        synchronized(this) {
            completedTaskWeight += weight
            saveCompletedTaskWeight()
        }
    }

    // Clears all stores and reads their values again.
    internal fun reload() {
        offlineStateStore.clear()
        completedTasksStore.clear()
        completedTaskWeightStore.clear()
        // After the clear, the fields take whatever the emptied stores read back, and any progress
        // held in memory is dropped.
        state = offlineStateStore.read()
        completedTaskCount = completedTasksStore.read()
        completedTaskWeight = completedTaskWeightStore.read()
    }

    internal fun getState(): ResumeState = state

    internal fun getCompletedTaskCount(): Int = completedTaskCount

    internal fun getCompletedTaskWeight(): Int = completedTaskWeight

    private fun saveCompletedTaskCount() {
        try {
            completedTasksStore.write(completedTaskCount)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }

    private fun saveCompletedTaskWeight() {
        try {
            completedTaskWeightStore.write(completedTaskWeight)
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }
}
