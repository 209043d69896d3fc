/*
 * Keeps live playback near a target latency and reports position, duration and time shift for the
 * session. Player events start and stop two coroutine loops on one scope. While playing, a 25 ms
 * loop tracks the latency offset, compares the live latency with its target and checks the DVR
 * window. After a pause, a stall or a time shift, a 100 ms loop records the current time shift as
 * the latency offset whenever playback is not active. addListener must be called before any event
 * or loop reaches playbackService, and dispose cancels the scope and unregisters every handler.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.buffer.BufferReadinessChecker
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getWindowAt
import com.bitmovin.player.core.media2.TimeProvider
import com.bitmovin.player.core.media2.millisToSeconds
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.seek.isActive
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.max

class DefaultTimeService internal constructor(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val configService: ConfigService,
    private val bufferGuard: BufferReadinessChecker,
    private val exoPlayer: PlayerEngine,
    private val timeProvider: TimeProvider,
    private val liveEdgeProvider: TimeShiftSource,
) : TimeShiftPlayback {

    private val scope = scopeProvider.createScope()
    /**
     * Set only by addListener; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var playbackService: PlaybackController2
    private var startLatencyJob: Job? = null
    private var targetLatencyJob: Job? = null
    private var latencyAdjustment = 0.0
    private var lowLatencyConfig: LowLatencyConfig? = null
    private var timeShifting = false

    private var disposed = false

    /**
     * Any negative value, -1.0 by default, means adjustLowLatency uses the configured
     * targetLatency instead of this offset.
     */
    private var latencyOffset = -1.0
    /**
     * Starting at -1 makes the first measured gap larger than 75 ms once the clock is past that,
     * so the first update is skipped.
     */
    private var lastUpdateTime = -1L

    /**
     * Playing hands control from the idle loop to the playback loop, which runs only for live
     * streams.
     */
    private val onPlay: (PlayerEvent.Play) -> Unit = {
        if (!disposed) {
            targetLatencyJob?.cancel()
            if (playbackService.isLive()) {
                startPlaybackLatencyJob()
            }
        }
    }

    /**
     * Pausing does the reverse: the playback loop stops and the idle loop starts recording the
     * offset.
     */
    private val onPaused: (PlayerEvent.Paused) -> Unit = {
        if (!disposed) {
            startLatencyJob?.cancel()
            if (playbackService.isLive()) {
                startTargetLatencyJob()
            }
        }
    }

    private val onStallStarted: (PlayerEvent.StallStarted) -> Unit = {
        if (!disposed && playbackService.isLive()) {
            startTargetLatencyJob()
        }
    }

    /**
     * The idle loop stops only if playback is active again after the stall.
     */
    private val onStallEnded: (PlayerEvent.StallEnded) -> Unit = {
        if (!disposed && playbackService.isLive() && isPlaying()) {
            targetLatencyJob?.cancel()
        }
    }

    private val onTimeShift: (PlayerEvent.TimeShift) -> Unit = {
        if (!disposed) {
            startTargetLatencyJob()
            // The time shift this class starts itself sets timeShifting first, so its own event
            // only clears the flag; a user shift to target -5 stores an offset of 5 s.
            if (timeShifting) {
                timeShifting = false
            } else {
                setLatencyOffset(-it.target)
            }
        }
    }

    private val onPlaylistTransition: (PlayerEvent.PlaylistTransition) -> Unit = {
        if (!disposed) {
            resetLatencyConfig()
        }
    }

    init {
        // Runs before the handlers are registered, so lowLatencyConfig is loaded before any event
        // arrives.
        resetLatencyConfig()
        eventEmitter.on(PlayerEvent.Play::class, onPlay)
        eventEmitter.on(PlayerEvent.Paused::class, onPaused)
        eventEmitter.on(PlayerEvent.StallStarted::class, onStallStarted)
        eventEmitter.on(PlayerEvent.StallEnded::class, onStallEnded)
        eventEmitter.on(PlayerEvent.TimeShift::class, onTimeShift)
        eventEmitter.on(PlayerEvent.PlaylistTransition::class, onPlaylistTransition)
    }

    override fun addListener(playbackService: PlaybackController2) {
        this.playbackService = playbackService
    }

    private fun checkDvrWindowExceeded(): Boolean {
        return if (isOutsideDvrWindow()) {
            eventEmitter.emit(PlayerEvent.DvrWindowExceeded())
            true
        } else {
            false
        }
    }

    private fun adjustLowLatency() {
        val config = lowLatencyConfig ?: return
        val latency = getLiveLatency()
        // Example: with config target 3 and offset -1, the target is 3; at latency 5 the drift is
        // -2, which asks for catch-up.
        val targetLatency = if (latencyOffset < 0.0) config.targetLatency else latencyOffset
        val latencyDrift = targetLatency - latency
        val didApply = applyLatencyAdjustment(latencyDrift, config)

        if (!didApply) {
            playbackService.setVolume(0f)
        }
    }

    private fun getLowLatencyConfig(): LowLatencyConfig? {
        return configService.playerConfig.liveConfig.lowLatencyConfig
    }

    private fun isOutsideDvrWindow(): Boolean {
        // With no window at index 0, the position counts as outside.
        val window = exoPlayer.timeline.getWindowAt(0) ?: return true
        val dvrOffset = window.defaultPositionMs.millisToSeconds()
        val dvrWindowTolerance = configService.dvrWindowTolerance
        // Example: position 30 s, tolerance 2, default position 100 s, max time shift -60 gives 32
        // < 40, so the window is exceeded.
        return exoPlayer.currentPosition.millisToSeconds() + dvrWindowTolerance < dvrOffset + getMaxTimeShift()
    }

    private fun resetLatencyConfig() {
        latencyAdjustment = 0.0
        lowLatencyConfig = getLowLatencyConfig()
    }

    private fun startPlaybackLatencyJob() {
        // Cancels any earlier loop so only one playback loop runs at a time.
        startLatencyJob?.cancel()
        startLatencyJob = scope.launch {
            while (isActive) {
                // Liveness is checked again on each tick, because the source can change while the
                // loop runs.
                if (playbackService.isLive()) {
                    updateLatencyOffset()
                    adjustLowLatency()
                    checkDvrWindowExceeded()
                }

                // The 75 ms gap limit in updateLatencyOffset allows up to three of these periods
                // between updates.
                delay(25)
            }
        }
    }

    private fun isPlaying(): Boolean =
        store.playback.state.value.isActive

    private fun startTargetLatencyJob() {
        targetLatencyJob?.cancel()
        targetLatencyJob = scope.launch {
            while (isActive) {
                // Records the time shift only while playback is not active, so the offset follows
                // the position the user is parked at.
                if (!isPlaying()) {
                    setLatencyOffset(-liveEdgeProvider.timeShiftOffset)
                }

                if (checkDvrWindowExceeded()) {
                    setLatencyOffset(0.0)
                    // Cancels this coroutine's own job, so the next delay throws and the loop ends
                    // after the offset is reset to its fallback.
                    cancel()
                }

                delay(100)
            }
        }
    }

    private fun setLatencyOffset(newVal: Double) {
        // Exactly zero becomes -1.0, so a zero offset falls back to the configured target latency.
        latencyOffset = if (newVal.compareTo(0.0) == 0) -1.0 else newVal
    }

    private fun applyLatencyAdjustment(latencyAdjustment: Double, config: LowLatencyConfig): Boolean {
        when {
            latencyAdjustment < 0.0 -> {
                // The latency drift is negative, i.e. the latency is above its target, therefore we decrease the latency.
                val synchronizeLatencies = bufferGuard.hasEnoughForwardBuffer()
                return if (synchronizeLatencies) {
                    applyLatencyCorrection(latencyAdjustment, config.catchupConfig, config)
                } else {
                    false
                }
            }

            latencyAdjustment > 0.0 -> {
                // The latency drift is positive, i.e. the latency is below its target, therefore we increase the latency.
                return applyLatencyCorrection(latencyAdjustment, config.fallbackConfig, config)
            }

            else -> {
                // Nothing to do, the player's latency is already at its target latency.
                return false
            }
        }
    }

    private fun applyLatencyCorrection(
        latencyDrift: Double,
        latencySyncConfig: LowLatencySynchronizationConfig,
        config: LowLatencyConfig,
    ): Boolean {
        val absLatencyAdjustment = kotlin.math.abs(latencyDrift)
        val isWithinPlaybackSpeedCorrectionRange = latencySyncConfig.playbackRateThreshold < absLatencyAdjustment
        val isWithinTimeShiftCorrectionRange = latencySyncConfig.seekThreshold < absLatencyAdjustment
        // The seek threshold is checked first, so it wins when both are passed. Example:
        // seekThreshold 5 and playbackRateThreshold 0.5 give a time shift for drift -6 and the
        // second branch for drift -1.
        return when {
            isWithinTimeShiftCorrectionRange -> {
                // Set before timeShift so that onTimeShift treats the resulting event as
                // self-caused and keeps latencyOffset.
                timeShifting = true
                playbackService.timeShift(-config.targetLatency)
                true
            }

            isWithinPlaybackSpeedCorrectionRange -> {
                playbackService.setVolume(latencySyncConfig.playbackRate)
                true
            }

            else -> {
                false
            }
        }
    }

    private fun updateLatencyOffset() {
        val currentTime = timeProvider.currentTime
        val timeDiff = currentTime - lastUpdateTime
        lastUpdateTime = currentTime
        // Gaps over 75 ms, such as after a pause, are not counted, so the offset does not jump.
        if (timeDiff > 75) {
            return
        }

        val playbackSpeed = playbackService.playbackSpeed
        if (playbackSpeed == 1.0f) {
            return
        }

        // Accumulates the latency change caused by a playback speed other than 1
        val timeDiffSeconds = timeDiff.millisToSeconds()
        // Example: speed 1.2 over 25 ms changes the offset by 0.025 - 0.03 = -0.005 s.
        setLatencyOffset(latencyOffset + timeDiffSeconds - playbackSpeed * timeDiffSeconds)
    }

    override fun getPosition(): Double {
        return liveEdgeProvider.currentPosition
    }

    override fun getDuration(): Double {
        // Live streams report an infinite duration.
        return if (playbackService.isLive()) {
            Double.POSITIVE_INFINITY
        } else {
            val durationMs = exoPlayer.duration
            // -9223372036854775807 marks an unset duration
            if (durationMs != -9223372036854775807L) durationMs.millisToSeconds() else -1.0
        }
    }

    fun getLiveLatency(): Double {
        // Example: a time shift offset of -4 s gives a latency of 4 s.
        return -liveEdgeProvider.timeShiftOffset
    }

    override fun getMaxTimeShift(): Double {
        return liveEdgeProvider.maxTimeShift
    }

    override fun getTimeShift(): Double {
        // Keeps the result no lower than the max time shift: a normalized offset of -80 with a
        // maximum of -60 returns -60.
        return max(normalizeTimeShift(liveEdgeProvider.timeShiftOffset), getMaxTimeShift())
    }

    override fun dispose() {
        // Set first so that handlers fired during teardown do nothing; liveEdgeProvider is
        // disposed here too, so this instance owns it.
        disposed = true
        scope.cancel()
        eventEmitter.run {
            off(onPlay)
            off(onPaused)
            off(onStallStarted)
            off(onStallEnded)
            off(onTimeShift)
            off(onPlaylistTransition)
        }
        liveEdgeProvider.dispose()
    }
}
