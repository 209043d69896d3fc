package com.bitmovin.player.core.playback

/**
 * Moves the playhead of a live source by a time shift offset in seconds (0 is the live edge).
 */
internal interface TimeShiftProvider {
    fun seek(time: Double, isPublic: Boolean)
}
