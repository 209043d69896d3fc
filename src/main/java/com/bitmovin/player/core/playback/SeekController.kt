/*
 * Turns a requested time into a time-shift seek on the active source's live window and dispatches
 * it to the session store. The active id comes from playback state, its window information is
 * looked up in that source's store, and a non-live window makes the seek a no-op. The target is
 * computed relative to the live edge, clamped by the maximum time shift, then shifted by the
 * duration offset and converted into player time.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.core.di.PlaybackAction
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.media2.millisToSeconds
import com.bitmovin.player.core.media2.parseSeconds
import com.bitmovin.player.core.playback2.LiveWindowInformation
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.bitmovin.player.core.playback2.getDurationOffset
import com.bitmovin.player.core.playback2.getEndOffset
import com.bitmovin.player.core.playback2.toPlayerTime
import com.bitmovin.player.core.seek.PlayheadVisibility
import com.bitmovin.player.core.seek.SeekRequest

internal class SeekController(
    private val store: SessionComponent,
    private val sourceProvider: SourceProvider,
    private val timeService: TimeShiftPlayback,
) : TimeShiftProvider {

    private val activeSourceId: String
        get() = store.playbackState.activeSourceId.value

    /**
     * Null when the active source's window is not a LiveWindowInformation, which makes seek return
     * without dispatching.
     */
    private val activeTimeline: LiveWindowInformation?
        get() = store.resolve(SourceStore::class, activeSourceId).windowInformation.value as? LiveWindowInformation

    /**
     * A positive position is treated as absolute and turned into an offset from the live edge;
     * zero or negative values are already offsets. For example, position 100 with an end offset of
     * 130 s gives -30, and a maxTimeShift of -20 lifts it to -20 before the duration offset is
     * added.
     */
    private fun computeSeekPosition(context: LiveWindowInformation, position: Double): Double {
        val currentPosition = timeService.position.parseSeconds()
        // Positive values are absolute times and get converted into an offset from the live edge
        val offset =
            if (position > 0) {
                val endOffset = context.getEndOffset(currentPosition).millisToSeconds()
                position - endOffset
            } else {
                position
            }
        val maxTimeShift = timeService.maxTimeShift
        val seekPosition = offset.coerceAtLeast(maxTimeShift)
        val durationOffset = context.getDurationOffset(currentPosition).millisToSeconds()

        // getActiveSource throws IllegalStateException when no source is active.
        return context.toPlayerTime(seekPosition + durationOffset, sourceProvider.getActiveSource().sourceConfig.type)
    }

    override fun seek(time: Double, isPublic: Boolean) {
        val window = activeTimeline ?: return
        val target = computeSeekPosition(window, time)
        val currentTime = store.playbackState.playbackTime.value
        val visibility = if (isPublic) PlayheadVisibility.Public else PlayheadVisibility.Internal
        // The current playback time is recorded as the seek origin alongside the computed target.
        val request = SeekRequest.TimeShift(currentTime, target, visibility)
        store.dispatch(PlaybackAction.Seek(request))
    }
}
