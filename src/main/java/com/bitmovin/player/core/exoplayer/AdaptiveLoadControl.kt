package com.bitmovin.player.core.exoplayer

import com.bitmovin.player.core.media2.microsToSeconds
import com.bitmovin.player.core.media2.secondsToMillis
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.upstream.DefaultAllocator

/**
 * Load control whose buffer limits can be changed in seconds at runtime and whose loading can be
 * switched off.
 */
internal open class AdaptiveLoadControl : DefaultLoadControl {

    private var enabled: Boolean = true

    /**
     * Defaults: 50000 ms min and max buffer, 2500 ms to start, 5000 ms after a rebuffer, no back
     * buffer.
     */
    constructor() : super(
        DefaultAllocator(true, 16 shl 12),
        50000,
        50000,
        2500,
        5000,
        -1,
        true,
        0,
        false
    )

    /**
     * While disabled, this never asks for more loading, whatever the buffer state.
     */
    override fun shouldContinueLoading(
        playbackPositionUs: Long,
        bufferedDurationUs: Long,
        playbackSpeed: Float
    ): Boolean = enabled && super.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed)

    fun o(value: Boolean) = invoke("reset", value)

    var playbackBufferSeconds: Double
        get() = microsToSeconds(readUs("bufferForPlaybackUs"))
        set(value) {
            writeUs("bufferForPlaybackUs", value)
        }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    var minBufferSeconds: Double
        get() = microsToSeconds(readUs("minBufferUs"))
        set(value) {
            writeUs("minBufferUs", value)
        }

    fun setMaxBufferSeconds(value: Double) {
        writeUs("maxBufferUs", value)
    }

    fun setRebufferBufferSeconds(value: Double) {
        writeUs("bufferForPlaybackAfterRebufferUs", value)
    }

    fun setBackBufferSeconds(value: Double) {
        writeUs("backBufferDurationUs", value)
    }

    /**
     * Auto buffering lets the engine's byte target bound the buffer; with it off (a target level
     * set) the time targets take priority over the byte target.
     */
    fun setAutoBufferEnabled(enabled: Boolean) =
        field("prioritizeTimeOverSizeThresholds").setBoolean(this, !enabled)

    /** The forward buffer the control aims for: its minimum buffer, in seconds. */
    val targetForwardDuration: Double get() = minBufferSeconds

    /** The back buffer the control keeps, in seconds. */
    val targetBackwardDuration: Double get() = microsToSeconds(readUs("backBufferDurationUs"))

    // 2.19.1 keeps the limits in private final fields and reset(boolean) private; reached by name.
    private fun field(name: String) =
        DefaultLoadControl::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun readUs(name: String): Long = field(name).getLong(this)

    private fun writeUs(name: String, seconds: Double) = field(name).setLong(this, secondsToMillis(seconds) * 1000)

    private fun invoke(name: String, value: Boolean) {
        DefaultLoadControl::class.java.getDeclaredMethod(name, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
            .invoke(this, value)
    }

    companion object
}
