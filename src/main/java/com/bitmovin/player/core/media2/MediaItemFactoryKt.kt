/*
 * Builds the engine MediaItem for an internal source from its config, stream keys and player
 * config, and sets the source's id as the item tag.
 */
package com.bitmovin.player.core.media2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.playback.InternalSource
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.offline.StreamKey

internal fun InternalSource.toMediaItem(streamKeys: List<StreamKey>?, playerConfig: PlayerConfig): MediaItem {
    return createMediaItemBuilder(sourceConfig, streamKeys, playerConfig)
        .apply { setTag(this@toMediaItem.id) }
        .build()
}
