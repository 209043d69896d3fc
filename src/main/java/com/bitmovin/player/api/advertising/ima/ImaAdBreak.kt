package com.bitmovin.player.api.advertising.ima

import com.bitmovin.player.api.advertising.AdBreak

/**
 * An IMA ad break once scheduled: when it plays ([scheduleTime], seconds) and which of its
 * fallback tags is in use.
 */
interface ImaAdBreak : ImaAdBreakConfig, AdBreak {
    val scheduleTime: Double
    val currentFallbackIndex: Int?
}
