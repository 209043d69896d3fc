/*
 * Implements LowLatencyApi holding an EventEmitter2 and a constant target latency of negative
 * infinity.
 */
package com.bitmovin.player.core.di3

import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.core.events.EventEmitter2

internal class EventEmitterLowLatencyApi(
    private val eventEmitter: EventEmitter2
) : LowLatencyApi {

    private val targetLatency: Double = Double.NEGATIVE_INFINITY
}
