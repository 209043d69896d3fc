package com.bitmovin.player.core.ads

import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.core.playback.InternalSource

/**
 * Converts PlaylistConfig's sources to InternalSource
 */
internal fun PlaylistConfig.toInternalSources(): List<InternalSource> {
    // Every source must be an InternalSource; any other implementation throws ClassCastException.
    return sources.map { it as InternalSource }
}
