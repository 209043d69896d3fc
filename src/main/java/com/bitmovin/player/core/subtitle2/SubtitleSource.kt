package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/**
 * The subtitle tracks found in a period's track groups: those the source config names (with the
 * config's unlabelled tracks) and the other, manifest tracks.
 */
data class SubtitleSource(
    val subtitleTracks: List<SubtitleTrack>,
    val externalSubtitleTracks: List<SubtitleTrack>,
)
