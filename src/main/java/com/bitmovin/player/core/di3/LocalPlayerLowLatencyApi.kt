/*
 * Implements LowLatencyApi over a local PlayerFacade plus a CastPlayerFacade and
 * LowLatencyConfigProvider, either of which may be null.
 */
package com.bitmovin.player.core.di3

import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.core.config.LowLatencyConfigProvider
import com.bitmovin.player.core.playback.CastPlayerFacade
import com.bitmovin.player.core.playback.PlayerFacade

internal class LocalPlayerLowLatencyApi(
    private val localPlayer: PlayerFacade,
    private val playbackSource: CastPlayerFacade?,
    private val latencyConfig: LowLatencyConfigProvider?
) : LowLatencyApi
