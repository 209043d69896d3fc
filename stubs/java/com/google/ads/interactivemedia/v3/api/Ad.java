// Stand-in for the IMA SDK (Google Interactive Media Ads), an ad service that no registry here serves.
// One ad that the ads manager plays.
package com.google.ads.interactivemedia.v3.api;

public class Ad {
    private final String adId;
    private final String mediaUrl;
    private final boolean linear;

    Ad(String adId, String mediaUrl, boolean linear) {
        this.adId = adId;
        this.mediaUrl = mediaUrl;
        this.linear = linear;
    }

    public String getAdId() {
        return adId;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public boolean isLinear() {
        return linear;
    }
}
