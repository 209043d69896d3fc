/*
 * Turns the video and audio buffered ranges kept in the store into forward and backward buffer
 * levels for one source. The forward level is the range end minus the playhead, and the backward
 * level is the playhead minus the range start. Both are clamped at zero, and the playhead counts
 * as 0.0 when this source isn't the active one. The target durations come from the adaptive load
 * control.
 */
package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.exoplayer.AdaptiveLoadControl

/**
 * A [BufferLevelProvider] implementation that relies on the buffered ranges held in the local store.
 */
internal class LocalBufferLevelProvider(
    private val sourceId: String,
    private val store: ThumbnailComponent,
    private val loadControl: AdaptiveLoadControl,
) : BufferLevelProvider {

    /**
     * A null start gives 0.0. Otherwise, with playhead 10.0 and start 4.0 the result is 6.0, and a
     * start past the playhead is clamped to 0.0.
     */
    private fun getBackwardDuration(d: Double?): Double {
        return d?.let {
            (getCurrentPosition() - it).coerceAtLeast(0.0)
        } ?: 0.0
    }

    /**
     * Picks the stored range for the requested media and measures back from its start.
     */
    private fun getBackwardBufferLevel(type: MediaType): BufferLevel {
        val bufferState = when (type) {
            MediaType.Video -> getVideoBufferState()
            MediaType.Audio -> getAudioBufferState()
        }
        val duration = getBackwardDuration(bufferState.start)
        val targetDuration = loadControl.targetBackwardDuration
        return BufferLevel(duration, targetDuration, type, BufferType.BackwardDuration)
    }

    private fun getAudioBufferState(): BufferedRange {
        return store.sourceState.bufferedAudioRange.value
    }

    /**
     * Uses the shared playhead only when this source is the active one; otherwise it uses 0.0, so
     * the forward level equals the range end.
     */
    private fun getCurrentPosition(): Double {
        return if (isCurrentSourceActive()) {
            store.playbackState.playhead.value.toDouble()
        } else {
            0.0
        }
    }

    /**
     * A null end gives 0.0. Otherwise, with end 12.5 and playhead 10.0 the result is 2.5, and with
     * end 8.0 it is clamped to 0.0.
     */
    private fun getForwardDuration(d: Double?): Double {
        return d?.let {
            (it - getCurrentPosition()).coerceAtLeast(0.0)
        } ?: 0.0
    }

    private fun getForwardBufferLevel(type: MediaType): BufferLevel {
        val bufferState = when (type) {
            MediaType.Video -> getVideoBufferState()
            MediaType.Audio -> getAudioBufferState()
        }
        val duration = getForwardDuration(bufferState.end)
        val targetDuration = loadControl.targetForwardDuration
        return BufferLevel(duration, targetDuration, type, BufferType.ForwardDuration)
    }

    private fun getVideoBufferState(): BufferedRange {
        return store.sourceState.bufferedVideoRange.value
    }

    private fun isCurrentSourceActive(): Boolean {
        return store.playbackState.activeSourceId.value == sourceId
    }

    /**
     * Sends each buffer type to its own branch, and the chosen branch then selects the media
     * range.
     */
    override fun getBufferLevel(type: BufferType, media: MediaType): BufferLevel {
        return when (type) {
            BufferType.ForwardDuration -> getForwardBufferLevel(media)
            BufferType.BackwardDuration -> getBackwardBufferLevel(media)
        }
    }
}
