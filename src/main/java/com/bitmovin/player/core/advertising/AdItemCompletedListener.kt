package com.bitmovin.player.core.advertising

import com.google.ads.interactivemedia.v3.api.AdEvent

/**
 * Ends the IMA ad player's current ad once the ads manager of [adItem] reports all its ads
 * completed.
 */
internal class AdItemCompletedListener(
    private val adPlayer: ImaAdPlayer,
    private val adItem: AdItemState,
) : AdEvent.AdEventListener {
    override fun onAdEvent(adEvent: AdEvent) {
        if (adEvent.type == AdEvent.AdEventType.ALL_ADS_COMPLETED) {
            adPlayer.finishCurrentAd()
        }
    }
}
