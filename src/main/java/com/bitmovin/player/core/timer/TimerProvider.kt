/*
 * Supplies Timer instances from an injected factory; the no-argument constructor creates a fresh
 * Timer on every call.
 */
package com.bitmovin.player.core.timer

import java.util.Timer

/**
 * Provides [Timer] instances.
 */
internal class TimerProvider(private val provideTimer: () -> Timer) {
    constructor(): this({ Timer() })

    fun getTimer(): Timer {
        return provideTimer()
    }
}
