package com.bitmovin.player.api.offline

import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType

/**
 * A source played from its offline copy; [drmKey] is the key set id of its stored DRM licence.
 */
class OfflineSourceConfig(
    url: String,
    type: SourceType,
    val drmKey: ByteArray?,
) : SourceConfig(url, type)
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
}
