package com.bitmovin.player.api.advertising

/** An ad that takes the place of the content while it plays, for [duration] seconds. */
interface LinearAd : Ad {
    val duration: Double
    val skippableAfter: Double?
}
