package com.bitmovin.player.api.offline

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.source.SourceConfig

/**
 * Told of what happens to the offline content of a source.
 */
interface OfflineContentManagerListener {
    fun onError(sourceConfig: SourceConfig, event: ErrorEvent)

    /** The DRM licence of the offline content of [sourceConfig] was fetched, renewed or released. */
    fun onDrmUpdated(sourceConfig: SourceConfig) {}
}
