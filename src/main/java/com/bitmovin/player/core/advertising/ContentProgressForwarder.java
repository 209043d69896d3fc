package com.bitmovin.player.core.advertising;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

/**
 * Tells IMA how far the content has played, as the held ad service reports it.
 */
public final class ContentProgressForwarder implements ContentProgressProvider {
    public final AdServiceImpl adEventHandler;

    public ContentProgressForwarder(AdServiceImpl adEventHandler) {
        this.adEventHandler = adEventHandler;
    }

    @Override
    public VideoProgressUpdate getContentProgress() {
        return adEventHandler.getContentProgress();
    }
}
