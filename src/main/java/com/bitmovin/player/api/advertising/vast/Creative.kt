package com.bitmovin.player.api.advertising.vast

/** A VAST creative: its id, the ad id it belongs to, and its universal id. */
data class Creative(val id: String?, val adId: String?, val universalAdId: UniversalAdId?)
