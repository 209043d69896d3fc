package com.bitmovin.player.api.media

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality

/** Labels the player shows for tracks and qualities instead of its own; a null labeler keeps them. */
data class LabelingConfig @JvmOverloads constructor(
    val subtitleTrackLabeler: Labeler<SubtitleTrack>? = null,
    val audioTrackLabeler: Labeler<AudioTrack>? = null,
    val videoQualityLabeler: Labeler<VideoQuality>? = null,
    val audioQualityLabeler: Labeler<AudioQuality>? = null,
) {
    /** Gives the label for one track or quality; null keeps the player's own. */
    fun interface Labeler<T> {
        fun getLabelFor(value: T): String?
    }
}
