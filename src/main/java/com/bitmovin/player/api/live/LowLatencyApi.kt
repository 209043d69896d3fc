package com.bitmovin.player.api.live

/**
 * The player's low-latency live controls.
 */
interface LowLatencyApi
