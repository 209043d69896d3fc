/*
 * Answers the BufferRangeSource queries for one source id by turning positions in microseconds
 * into seconds. Each query first checks whether the session is live. Live sessions use the window
 * end and position for the end and playback position, and return null for the start and duration.
 * Non-live sessions read positions from the composite loader and shift them by the window start.
 * If no loader exists, the end and playback position fall back to the session position. Every raw
 * timestamp passes through normalizeTimestamp, so any query can return null.
 */
package com.bitmovin.player.core.buffer

import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.di.getBandwidthLimit
import com.bitmovin.player.core.loading.CompositeLoader
import com.bitmovin.player.core.loading.CompositeLoaderFactory
import com.bitmovin.player.core.media2.durationToMicroseconds
import com.bitmovin.player.core.media2.microsecondsToSeconds
import com.bitmovin.player.core.media2.secondsToMicroseconds

internal class ExoPlayerBufferCalculator(
    private val sourceId: String,
    private val sourceStore: ThumbnailComponent,
    private val loaderFactory: CompositeLoaderFactory,
) : BufferRangeSource {

    /**
     * With no window the timestamp is returned unchanged. For example, 2,000,000us with a window
     * start of 30s becomes 32,000,000us.
     */
    private fun addTimeOffset(timestamp: Long, info: AppSession): Long {
        if (!info.hasWindow()) {
            return timestamp
        }
        val startOffset = secondsToMicroseconds(info.getWindowStart())
        // Period time to window time: only the window's offset in its period is added (adding the
        // window end too put a 5,000,000us position of a 10s-70s window at 85,000,000us).
        return timestamp + startOffset
    }

    /**
     * Returns null when the factory has no composite loader. Callers then fall back to the session
     * position or return null.
     */
    private fun getLoaderInfo(): CompositeLoader? {
        return loaderFactory.compositeLoader
    }

    /**
     * Long.MIN_VALUE is replaced by the getBandwidthLimit value converted to microseconds, or by
     * null if that value is null. Any other value except the unset marker is returned as it is.
     */
    private fun normalizeTimestamp(timestamp: Long): Long? {
        var ts = timestamp
        if (ts == Long.MIN_VALUE) {
            // Buffered up to the end of the source
            ts = durationToMicroseconds(sourceStore.sourceState.getBandwidthLimit() ?: return null)
        } else if (ts == -9223372036854775807L) {
            // Unset timestamp
            return null
        }
        return ts
    }

    /**
     * For the matching id, a window end of 60s and a position of 5s give 65,000,000us. For any
     * other id, the unset marker makes the result null.
     */
    private fun getEndTime(s: String, info: AppSession): Long? {
        val endTime = if (s == sourceId) {
            normalizeTimestamp(secondsToMicroseconds(info.getWindowEnd() + info.getPosition()))
        } else {
            normalizeTimestamp(-9223372036854775807L)
        }
        return endTime
    }

    /**
     * For the matching id this returns the session position in microseconds; any other id gives
     * null.
     */
    private fun getStartTime(s: String, info: AppSession): Long? {
        val startTime = if (s == sourceId) {
            normalizeTimestamp(secondsToMicroseconds(info.getPosition()))
        } else {
            normalizeTimestamp(-9223372036854775807L)
        }

        return startTime
    }

    override fun getBufferedEnd(activeSourceId: String, exoPlayerInfo: AppSession): Double? {
        val loaderInfo = getLoaderInfo()

        val time = if (exoPlayerInfo.isLive()) {
            getEndTime(activeSourceId, exoPlayerInfo)
        } else if (loaderInfo == null) {
            getStartTime(activeSourceId, exoPlayerInfo)
        } else {
            // The offset is added only after normalization, so an unset loader value stays null
            // instead of being shifted.
            normalizeTimestamp(loaderInfo.getVideoNextLoadPositionUs())
                ?.let { addTimeOffset(it, exoPlayerInfo) }
        }

        return time?.let { microsecondsToSeconds(it) }
    }

    override fun getBufferedStart(activeSourceId: String, exoPlayerInfo: AppSession): Double? {
        val isLive = exoPlayerInfo.isLive()
        return if (isLive){
            null
        }else{
            // The audio buffered position is used here; a missing loader or a null timestamp from
            // normalization gives null.
            getLoaderInfo()?.getAudioBufferedPositionUs()?.let { timestamp ->
                normalizeTimestamp(timestamp)?.let {
                    microsecondsToSeconds(addTimeOffset(it, exoPlayerInfo))
                }
            }
        }
    }

    /**
     * This follows the same branches as getBufferedEnd, but reads the video buffered position
     * instead of the next load position.
     */
    override fun getPlaybackPosition(activeSourceId: String, exoPlayerInfo: AppSession): Double? {
        val loaderInfo = getLoaderInfo()
        val time = if (exoPlayerInfo.isLive()) {
            getEndTime(activeSourceId, exoPlayerInfo)
        } else if (loaderInfo == null) {
            getStartTime(activeSourceId, exoPlayerInfo)
        } else {
            normalizeTimestamp(loaderInfo.getVideoBufferedPositionUs())
                ?.let { addTimeOffset(it, exoPlayerInfo) }
        }

        return time?.let { microsecondsToSeconds(it) }
    }

    override fun getDuration(activeSourceId: String, exoPlayerInfo: AppSession): Double? {
        val isLive = exoPlayerInfo.isLive()
        return if (isLive){
            null
        }else{
            // The audio next load position is normalized, offset by the window start and returned
            // in seconds.
            getLoaderInfo()?.getAudioNextLoadPositionUs()?.let { timestamp ->
                normalizeTimestamp(timestamp)?.let {
                    microsecondsToSeconds(addTimeOffset(it, exoPlayerInfo))
                }
            }
        }
    }

}
