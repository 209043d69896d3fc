package com.bitmovin.player.api.advertising

/** Where an ad is loaded from, and what kind of document that is. */
data class AdTag(val url: String, val type: AdTagType)
