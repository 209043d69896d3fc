package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack

/**
 * Checks whether a subtitle track is forced but has a mismatched language.
 */
internal fun SubtitleTrack?.isForcedMismatch(requiredSubtitleId: String) =
    this != null && isForced && language != requiredSubtitleId
