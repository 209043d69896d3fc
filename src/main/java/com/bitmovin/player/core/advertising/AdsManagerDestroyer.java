/*
 * Destroys an ad item's IMA AdsManager, if it has one, detaches it from the state, logs a debug
 * message, and marks the state DESTROYED.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.base.internal.logging.InternalLogger;
import com.google.ads.interactivemedia.v3.api.AdsManager;

public final class AdsManagerDestroyer {
    public static final void destroy(AdItemState adItemState) {
        destroyAdsManager(adItemState);
    }

    private static final void destroyAdsManager(AdItemState adItemState) {
        AdsManager adsManager = adItemState.getAdsManager();
        if (adsManager != null) {
            adsManager.destroy();
        }
        // Runs even when there was no manager, so the state still ends as DESTROYED with its
        // loaded and requested flags reset and its forwarding listeners detached.
        adItemState.setAdsManager(null);
        InternalLogger.INSTANCE.debug("destroyed AdsManager");
        adItemState.setState(AdItemStatus.DESTROYED);
    }
}
