package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.source.SourceType

internal fun createSource(config: BaseSourceConfigSurrogate): Pair<String, SourceType> {
    return resolveSource(config)
}

// At least one of the following properties **must** be present for a valid JSON conversion.
private fun resolveSource(config: BaseSourceConfigSurrogate): Pair<String, SourceType> {
    // Checked in a fixed order, so when several URLs are set, DASH wins over HLS, then Smooth,
    // then progressive.
    return when {
        config.dashUrl != null -> config.dashUrl!! to SourceType.Dash
        config.hlsUrl != null -> config.hlsUrl!! to SourceType.Hls
        config.smoothUrl != null -> config.smoothUrl!! to SourceType.Smooth
        config.progressiveUrl != null -> config.progressiveUrl!! to SourceType.Progressive
        else -> throw NullPointerException("No source != null found in $config")
    }
}
