/*
 * Relays each IMA AdErrorEvent unchanged to AdServiceImpl.onAdError; the listener does no work of
 * its own.
 */
package com.bitmovin.player.core.advertising;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorForwarder implements AdErrorEvent.AdErrorListener {
    public final AdServiceImpl adEventHandler;

    public AdErrorForwarder(AdServiceImpl adEventHandler) {
        this.adEventHandler = adEventHandler;
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        adEventHandler.onAdError(adErrorEvent);
    }
}
