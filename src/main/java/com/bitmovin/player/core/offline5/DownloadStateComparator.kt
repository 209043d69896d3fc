/*
 * Treats two download states as equivalent when their id and entry state match, and ignores any
 * other field.
 */
package com.bitmovin.player.core.offline5

import com.bitmovin.player.offline.service.BitmovinDownloadState

object DownloadStateComparator {

    @JvmStatic
    fun BitmovinDownloadState.isEquivalent(other: BitmovinDownloadState): Boolean {
        return id == other.id && entryState == other.entryState
    }
}
