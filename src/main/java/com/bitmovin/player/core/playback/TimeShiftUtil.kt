package com.bitmovin.player.core.playback

/**
 * Time shift helpers: a positive time shift value is a UNIX timestamp in seconds, which is turned
 * into an offset (seconds, negative) from the live edge.
 */
internal object TimeShiftUtil {
    fun getLiveEdgeOffsetTimeShift(unixTimestampSeconds: Double): Double =
        unixTimestampSeconds - System.currentTimeMillis() / 1000.0
}
