// Stand-in for the IMA SDK (Google Interactive Media Ads), an ad service that no registry here serves.
// What happened to an ad, for the event listeners.
package com.google.ads.interactivemedia.v3.api;

public class AdEvent {
    public enum AdEventType {
        LOADED,
        CONTENT_PAUSE_REQUESTED,
        STARTED,
        PAUSED,
        RESUMED,
        COMPLETED,
        ALL_ADS_COMPLETED,
        CONTENT_RESUME_REQUESTED,
    }

    private final AdEventType type;
    private final Ad ad;

    public AdEvent(AdEventType type, Ad ad) {
        this.type = type;
        this.ad = ad;
    }

    public AdEventType getType() {
        return type;
    }

    public Ad getAd() {
        return ad;
    }

    public interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
