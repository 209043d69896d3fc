package com.bitmovin.player.core.config

/**
 * Gives the low-latency settings of the current source; the low-latency API only holds it (written
 * from its caller, `di3.LocalPlayerLowLatencyApi`, which calls no member of it).
 */
internal interface LowLatencyConfigProvider
