package com.bitmovin.player.core.media2

/** The current wall-clock time in milliseconds. */
interface TimeProvider {
    val currentTime: Long
}
