package com.bitmovin.player.core.ads

import android.content.Context
import com.bitmovin.player.api.PlayerConfig

/**
 * Creates the separate advertising player (the player factory's `create` with advertising on) and
 * wraps it for ad playback.
 */
internal fun createPlayerWrapper(context: Context, playerConfig: PlayerConfig): BitmovinPlayerWrapper =
    BitmovinPlayerWrapper(create(context, playerConfig, true))
