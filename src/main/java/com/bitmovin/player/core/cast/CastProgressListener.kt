package com.bitmovin.player.core.cast

import com.bitmovin.player.core.media2.millisToSeconds
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient

/**
 * Turns the remote media client's progress reports and media status (CAF) into the
 * [CastSessionController]'s [com.bitmovin.player.casting.PlayerState]: position, duration, play state
 * and whether the receiver plays a live stream.
 */
internal class CastProgressListener(
    private val controller: CastSessionController,
) : RemoteMediaClient.ProgressListener {
    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        val status = CastClientProvider.getRemoteMediaClient(controller.castContext)?.mediaStatus
        val state = controller.playerState
        val playerState = status?.playerState ?: MediaStatus.PLAYER_STATE_UNKNOWN
        val isLive = status?.mediaInfo?.streamType == MediaInfo.STREAM_TYPE_LIVE
        controller.playerState = state.copy(
            currentTime = progressMs.millisToSeconds(),
            duration = if (durationMs > 0) durationMs.millisToSeconds() else state.duration,
            isPlaying = playerState == MediaStatus.PLAYER_STATE_PLAYING || playerState == MediaStatus.PLAYER_STATE_BUFFERING,
            isPaused = playerState == MediaStatus.PLAYER_STATE_PAUSED,
            isLive = isLive,
            canTimeShift = isLive,
        )
    }
}
