package com.bitmovin.player.core.playback2

/**
 * A time shift is an offset back from the live edge, so it is never positive: an offset past the
 * live edge is the live edge (0).
 */
internal fun normalizeTimeShift(timeShift: Double): Double = timeShift.coerceAtMost(0.0)
