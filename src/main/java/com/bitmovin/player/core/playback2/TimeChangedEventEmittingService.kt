/*
 * Turns the session's playhead flow into TimeChanged events, throttled by a minimum change in
 * time. A coroutine started in init collects playhead values through a nested collector. The
 * collector drops values while a seek request is pending and passes the rest to emitTimeChanged.
 * That method emits only when the new time differs from the last emitted time by at least the
 * threshold. dispose cancels the scope, which ends collection.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.seek.SeekRequest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.math.abs

internal class TimeChangedEventEmittingService(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    playerConfig: PlayerConfig,
    private val eventEmitter: EventEmitter2,
) : Disposable {
    private val timeChangeThreshold = TimeShiftClamp.clampTimeShift(playerConfig.tweaksConfig.timeChangedInterval)
    /**
     * Starts at 0.0, so the first value must be a full threshold away from zero. Example with
     * threshold 1.0: 0.4 is skipped, 1.0 emits, 1.5 is skipped, and 0.0 emits because backward
     * jumps count through abs.
     */
    private var lastEmittedTime = 0.0
    private val scope = scopeProvider.createScope()

    init {
        scope.launch {
            store.playback.playhead.flow.collect(TimeValueCollector(this@TimeChangedEventEmittingService))
        }
    }

    private fun emitTimeChanged(newTime: Double) {
        if (abs(newTime - lastEmittedTime) >= timeChangeThreshold) {
            lastEmittedTime = newTime
            eventEmitter.emit(PlayerEvent.TimeChanged(time = newTime))
        }
    }

    override fun dispose() {
        scope.cancel()
    }

    private class TimeValueCollector(
        private val service: TimeChangedEventEmittingService,
    ) : FlowCollector<Double> {

        override suspend fun emit(value: Double) {
            // Values are forwarded only when no seek is requested, so positions during a seek
            // produce no events.
            if (service.store.playback.seekRequest.value == SeekRequest.Unspecified) {
                service.emitTimeChanged(value)
            }
        }
    }
}
