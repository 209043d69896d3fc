package com.bitmovin.player.core.media2

import android.os.SystemClock

/** The current wall-clock time in milliseconds. */
interface TimeProvider {
    val currentTime: Long
}

/**
 * The current time in milliseconds on the clock of a window whose elapsed-realtime epoch offset is
 * [epochOffset]: the elapsed realtime plus that offset, or this wall clock when the offset is unknown.
 */
fun TimeProvider.elapsedMillis(epochOffset: Long?): Long =
    if (epochOffset == null) currentTime else SystemClock.elapsedRealtime() + epochOffset
