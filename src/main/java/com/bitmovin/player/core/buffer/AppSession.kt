package com.bitmovin.player.core.buffer

/**
 * A snapshot of the engine's window for a source, taken for one buffer range update: whether it
 * spans several periods, the engine's buffered position (ms), the window's start time (unix ms, 0
 * when unknown), the window's position in its first period (µs, <= 0) and whether it is a DASH live
 * window.
 */
internal class AppSession(
    val isMultiPeriod: Boolean,
    private val bufferedPositionMs: Long,
    private val windowStartTimeMs: Long,
    private val periodPositionInWindowUs: Long,
    private val isLive: Boolean,
) {
    fun hasWindow(): Boolean = windowStartTimeMs != 0L || periodPositionInWindowUs != 0L

    /** The first period's offset into the window, in seconds. */
    fun getWindowStart(): Double = periodPositionInWindowUs / 1_000_000.0

    /** The window's start time (unix seconds) that live times count from. */
    fun getWindowEnd(): Double = windowStartTimeMs / 1000.0

    /** The engine's buffered position in the window, in seconds. */
    fun getPosition(): Double = bufferedPositionMs / 1000.0

    fun isLive(): Boolean = isLive
}
