package com.bitmovin.player.core.media2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.playback.InternalSource
import com.google.android.exoplayer2.v1_2

internal fun InternalSource.toMediaItem(streamKeys: List<g6.c0_2>?, playerConfig: PlayerConfig): v1_2 {
    // The source id is set on the builder after the stream keys and start position have been
    // applied.
    return createMediaItemBuilder(config, streamKeys, playerConfig)
        .apply { i(this@toMediaItem.id) }
        .a()
}
