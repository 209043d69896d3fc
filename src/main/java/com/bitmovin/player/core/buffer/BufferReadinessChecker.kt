package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.playback.SourceProvider

/**
 * Provides utility methods for deciding whether or not there's enough forward buffer.
 *
 * Checks which buffer duration is lower between audio and video and checks if it's
 * higher than 0.5 seconds.
 */
internal class BufferReadinessChecker(
    private val sourceProvider: SourceProvider,
) {
    fun hasEnoughForwardBuffer(): Boolean {
        // Without an active source there is nothing buffered, so playback is treated as not ready.
        val activeSource = sourceProvider.getActiveSourceOrNull() ?: return false
        val audioBufferLevelForwardDuration =
            activeSource.getBufferLevel(BufferType.ForwardDuration, MediaType.Audio)?.level ?: 0.0
        val videoBufferLevelForwardDuration =
            activeSource.getBufferLevel(BufferType.ForwardDuration, MediaType.Video)?.level ?: 0.0

        // The smaller of the two levels decides, since playback stalls as soon as either audio or
        // video runs dry; 3.0s audio and 0.4s video gives 0.4, which is not enough.
        val minBufferDuration = minOf(audioBufferLevelForwardDuration, videoBufferLevelForwardDuration)
        return minBufferDuration > 0.5
    }
}
