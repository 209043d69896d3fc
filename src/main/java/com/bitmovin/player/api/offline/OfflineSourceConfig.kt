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
