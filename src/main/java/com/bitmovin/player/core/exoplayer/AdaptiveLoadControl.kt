package com.bitmovin.player.core.exoplayer

import com.bitmovin.player.core.util.microsToSeconds
import com.bitmovin.player.core.util.secondsToMillis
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

    override fun o(value: Boolean) = super.o(value)

    /**
     * Read back as micros but written as millis, so the getter converts micros and the setter
     * converts millis.
     */
    var playbackBufferSeconds: Double
        get() = microsToSeconds(i)
        set(value) {
            i = secondsToMillis(value)
        }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    /**
     * Same micros read and millis write split as the playback buffer.
     */
    var minBufferSeconds: Double
        get() = microsToSeconds(d)
        set(value) {
            d = secondsToMillis(value)
        }

    fun setMaxBufferSeconds(value: Double) {
        e = secondsToMillis(value)
    }

    fun setRebufferBufferSeconds(value: Double) {
        f = secondsToMillis(value)
    }

    fun setBackBufferSeconds(value: Double) {
        c = secondsToMillis(value)
    }

    companion object
}
