package com.bitmovin.player.core.media2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceConfig
import com.google.android.exoplayer2.v1_2

internal fun createMediaItemBuilder(
    sourceConfig: SourceConfig,
    streamKeys: List<g6.c0_2>?,
    playerConfig: PlayerConfig,
): v1_2.c_2 {
    return v1_2.c_2()
        .applyStartPosition(sourceConfig, playerConfig)
        .apply {
            // Null stream keys leave the builder's default untouched.
            streamKeys?.let { g(it) }
        }
}

private fun v1_2.c_2.applyStartPosition(source: SourceConfig, playerConfig: PlayerConfig): v1_2.c_2 {
    val startOffset = when {
        // When low-latency is configured, the offset is forced to 0, overriding any configured
        // live edge offset.
        playerConfig.liveConfig.lowLatencyConfig != null -> 0L
        // Negative live edge offsets are ignored
        playerConfig.liveConfig.liveEdgeOffset >= 0.0 -> MediaUtils.toMillis(playerConfig.liveConfig.liveEdgeOffset)
        else -> null
    }

    // With no offset set, the builder keeps its default live configuration.
    startOffset?.let {
        d(v1_2.g_2.a_2().k(it).f())
    }
    k(source.url)
    f(source.getMimeType())

    return this
}
