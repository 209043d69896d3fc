package com.bitmovin.player.api.offline

import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import java.io.File

/**
 * A source played from what was downloaded: its DRM key, the cache folder of its media and the file
 * of its track states.
 */
class OfflineSourceConfig(
    source: String,
    type: SourceType,
    val drmKey: ByteArray?,
    val cacheDir: File,
    val stateFile: File,
    val isRestrictToOffline: Boolean,
) : SourceConfig(source, type) {
    /** Gives the cache key of each downloaded resource; null uses the resource's own URL. */
    var resourceIdentifierCallback: ResourceIdentifierCallback? = null

    /** Whether track states of the download were saved (its state file exists). */
    fun hasOfflineTrackStates(): Boolean = stateFile.exists()
}
