/*
 * Remembers the last ad item set and drives fallback ad events for it through the AdEventTracker.
 * startFallbackAd starts an ad at the wrapper's duration with time offset -1.0 and flags a pending
 * ad-break event only if the tracker accepted the start. Finish and quartile callbacks are passed
 * on as compensations, and the current IMA ad is finished only when the tracker accepted that
 * compensation.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdQuartile
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.ads.BitmovinPlayerWrapper

internal class FallbackAdHandler(
    private val adPlayer: ImaAdPlayer,
    private val bitmovinVideoAdPlayer: BitmovinPlayerWrapper,
    private val adEventSender: AdEventTracker,
) : AdSourceSetter, AdPlaybackListener {

    private var currentAdItem: AdItemState? = null

    override fun setAdSource(adItem: AdItemState) {
        currentAdItem = adItem
    }

    override fun onSourceConfig(sourceConfig: SourceConfig) {
        currentAdItem?.setSourceConfig(sourceConfig)
    }

    override fun onAdFinished() {
        if (adEventSender.compensateMissingAdFinished(currentAdItem)) {
            adPlayer.finishCurrentAd()
        }
    }

    override fun onAdQuartile(quartile: AdQuartile) {
        adEventSender.compensateMissingQuartile(quartile)
    }

    override fun startFallbackAd() {
        val adItem = currentAdItem ?: return
        if (adEventSender.tryStartFallbackAd(bitmovinVideoAdPlayer.duration, -1.0, adItem)) {
            adPlayer.setPendingAdBreakEvent()
        }
    }
}
