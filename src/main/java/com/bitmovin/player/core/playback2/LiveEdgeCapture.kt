package com.bitmovin.player.core.playback2

/**
 * Represents the default position in the session and the timestamp it was captured at.
 *
 * @param defaultPositionInSession The live start offset plus the window duration.
 * @param captureTimestamp The window's default position plus its duration.
 */
internal data class LiveEdgeCapture(
    val defaultPositionInSession: Long,
    val captureTimestamp: Long,
) {
    companion object {
        /**
         * Example: liveStartOffset 1000 with a window from 2000 to 8000 gives a position of 7000.
         */
        internal fun create(windowInformation: LiveWindowInformation): LiveEdgeCapture {
            return LiveEdgeCapture(
                defaultPositionInSession = windowInformation.liveStartOffset + windowInformation.getWindowDuration(),
                captureTimestamp = windowInformation.defaultPosition + windowInformation.duration,
            )
        }
    }
}
