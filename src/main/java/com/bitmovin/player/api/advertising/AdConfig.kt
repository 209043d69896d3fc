package com.bitmovin.player.api.advertising

/** What an ad or ad break was scheduled with. */
interface AdConfig {
    /** Seconds of content the ad replaces; null when it replaces none. */
    val replaceContentDuration: Double?
        get() = null
}
