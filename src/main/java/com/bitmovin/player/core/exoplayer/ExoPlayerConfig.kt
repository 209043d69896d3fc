package com.bitmovin.player.core.exoplayer

import com.bitmovin.player.api.DeviceDescription

/**
 * Engine settings fixed when the player is created (the di graphs also name it EngineInputs and
 * PlayerDependency): whether the TTML region workaround applies, the devices that need the
 * video surface workaround, and whether rendered frames are reported through a frame handler.
 */
internal data class ExoPlayerConfig(
    val configFlag: Boolean,
    val deviceDescriptions: List<DeviceDescription>,
    val useFrameRenderedHandler: Boolean,
)
