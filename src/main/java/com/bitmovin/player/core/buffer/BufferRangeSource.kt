package com.bitmovin.player.core.buffer

/**
 * Reads a source's buffered positions (seconds, player time) from the engine's loaders: the video
 * reads ([getBufferedEnd] = next-load position, [getPlaybackPosition] = buffered position) and the
 * audio reads ([getDuration] = next-load position, [getBufferedStart] = buffered position). Null when
 * nothing is known (audio reads of a live source).
 */
internal interface BufferRangeSource {
    fun getBufferedEnd(activeSourceId: String, exoPlayerInfo: AppSession): Double?
    fun getBufferedStart(activeSourceId: String, exoPlayerInfo: AppSession): Double?
    fun getPlaybackPosition(activeSourceId: String, exoPlayerInfo: AppSession): Double?
    fun getDuration(activeSourceId: String, exoPlayerInfo: AppSession): Double?
}
