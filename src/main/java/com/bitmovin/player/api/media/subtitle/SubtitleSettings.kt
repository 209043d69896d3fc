package com.bitmovin.player.api.media.subtitle

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The player's subtitle settings: which subtitle tracks count as forced. By default a track is
 * forced when its manifest flags it so. The callback is code, so it is left out of the JSON form.
 */
@Serializable
data class SubtitleSettings @JvmOverloads constructor(
    @Transient val forcedSubtitleCallback: ForcedSubtitleCallback = ForcedSubtitleCallback { it.isForced },
)
