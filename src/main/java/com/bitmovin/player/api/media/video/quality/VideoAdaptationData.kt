package com.bitmovin.player.api.media.video.quality

/** The video quality the player's adaptation suggests, by id. */
data class VideoAdaptationData(val suggestedVideoQualityId: String)
