package com.bitmovin.player.core.offline3

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.google.android.exoplayer2.offline.StreamKey
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps track of the [OfflineOptionEntryState] of [OfflineTrack]s in a given [StreamKey].
 *
 * All read and write operations are thread safe so they can be called from multiple threads without
 * generating race conditions
 */
open class OfflineOptionStateStore {

    private val states = ConcurrentHashMap<OfflineTrack, OfflineOptionEntryState>()

    /**
     * Returns the state of the [OfflineTrack] that corresponds to the given [StreamKey]
     */
    fun getState(key: StreamKey): OfflineOptionEntryState {
        // Tracks with no stored state read as NotDownloaded.
        return states[OfflineTrackMapper.fromOfflineTrack(key)] ?: OfflineOptionEntryState.NotDownloaded
    }

    /**
     * Removes all states from the store
     */
    open fun clear() {
        states.clear()
    }

    /**
     * Sets the [value] [OfflineOptionEntryState] to the corresponding [OfflineTrack] from
     * the given [StreamKey].
     */
    fun setState(key: StreamKey, value: OfflineOptionEntryState) {
        // NotDownloaded is never stored; removing the entry keeps the map small and reads the same
        // through the default in getState.
        if (value == OfflineOptionEntryState.NotDownloaded) {
            states.remove(OfflineTrackMapper.fromOfflineTrack(key))
        } else {
            states[OfflineTrackMapper.fromOfflineTrack(key)] = value
        }
    }
}
