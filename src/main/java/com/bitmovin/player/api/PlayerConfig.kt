package com.bitmovin.player.api

import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.live.LiveConfig
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.MediaFilterConfig
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.api.ui.StyleConfig

/**
 * How a player is set up. Only the key is needed; every other part has defaults.
 */
data class PlayerConfig @JvmOverloads constructor(
    val licenseKey: String? = null,
    val licensingConfig: LicensingConfig = LicensingConfig(),
    val playbackConfig: PlaybackConfig = PlaybackConfig(),
    val bufferConfig: BufferConfig = BufferConfig(),
    val advancedConfig: AdvancedConfig = AdvancedConfig(),
    val liveConfig: LiveConfig = LiveConfig(),
    val tweaksConfig: TweaksConfig = TweaksConfig(),
    val networkConfig: NetworkConfig? = null,
    val timeoutConfig: TimeoutConfig = TimeoutConfig(),
    val styleConfig: StyleConfig = StyleConfig(),
    val sourceOptions: PlayerSourceOptions = PlayerSourceOptions(),
    val mediaFilters: MediaFilterConfig = MediaFilterConfig(),
    val adaptationConfig: AdaptationConfig = AdaptationConfig(),
    val remoteControlConfig: RemoteControlConfig = RemoteControlConfig(),
    val subtitleSettings: com.bitmovin.player.api.media.subtitle.SubtitleSettings =
        com.bitmovin.player.api.media.subtitle.SubtitleSettings(),
    val advertisingConfig: AdvertisingConfig = AdvertisingConfig(),
)
