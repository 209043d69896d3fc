package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.advertising.AdConfig;

/**
 * Told when an ad item could not be loaded or played.
 */
public interface AdErrorListener {
    void onError(AdItemState adItemState, int errorCode, String errorMessage, AdConfig adConfig);
}
