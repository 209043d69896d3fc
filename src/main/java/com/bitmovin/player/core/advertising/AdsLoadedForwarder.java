/*
 * Relays each IMA AdsManagerLoadedEvent unchanged to AdServiceImpl.onAdsManagerLoaded; the handler
 * is fixed at construction in a public final field.
 */
package com.bitmovin.player.core.advertising;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;

public final class AdsLoadedForwarder implements AdsLoader.AdsLoadedListener {
    public final AdServiceImpl adEventHandler;

    public AdsLoadedForwarder(AdServiceImpl adEventHandler) {
        this.adEventHandler = adEventHandler;
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        adEventHandler.onAdsManagerLoaded(adsManagerLoadedEvent);
    }
}
