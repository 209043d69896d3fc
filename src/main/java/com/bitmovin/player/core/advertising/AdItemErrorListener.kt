package com.bitmovin.player.core.advertising

import com.bitmovin.player.base.internal.logging.InternalLogger
import com.google.ads.interactivemedia.v3.api.AdErrorEvent

/**
 * Ends the IMA ad player's current ad when the ads manager of [adItem] fails to play it, so the
 * content goes on.
 */
internal class AdItemErrorListener(
    private val adPlayer: ImaAdPlayer,
    private val adItem: AdItemState,
) : AdErrorEvent.AdErrorListener {
    override fun onAdError(adErrorEvent: AdErrorEvent) {
        InternalLogger.debug("ad playback failed: ${adErrorEvent.error.message} $adItem")
        adPlayer.finishCurrentAd()
    }
}
