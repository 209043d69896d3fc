package com.bitmovin.player.api.media.subtitle

/**
 * Decides whether a subtitle track of a source counts as forced (shown when no subtitle track is
 * selected and its language matches the audio).
 */
fun interface ForcedSubtitleCallback {
    fun isForced(subtitleTrack: SubtitleTrack): Boolean
}
