// Stand-in for the IMA SDK (Google Interactive Media Ads), an ad service that no registry here serves.
// Answers each ads request, on the main thread, with an ads manager holding one linear ad: the
// request's ad tag URL is taken as the ad's media file (nothing is fetched, no VAST is read). A
// request without a tag URL fails through the error listeners.
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdsLoader {
    private final ImaSdkSettings settings;
    private final AdDisplayContainer container;
    private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int requestCount;

    AdsLoader(ImaSdkSettings settings, AdDisplayContainer container) {
        this.settings = settings;
        this.container = container;
    }

    public ImaSdkSettings getSettings() {
        return settings;
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void removeAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.remove(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    public void requestAds(AdsRequest request) {
        final String tag = request.getAdTagUrl();
        final Object context = request.getUserRequestContext();
        final String adId = "ad-" + (++requestCount);
        handler.post(() -> {
            if (tag == null || tag.trim().isEmpty()) {
                AdErrorEvent event = new AdErrorEvent(
                        new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "The ad request has no ad tag"),
                        context);
                for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                    listener.onAdError(event);
                }
                return;
            }
            AdsManager manager = new AdsManager(new Ad(adId, tag, true), container.getPlayer(), context);
            AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(manager, context);
            for (AdsLoadedListener listener : new ArrayList<>(loadedListeners)) {
                listener.onAdsManagerLoaded(event);
            }
        });
    }

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }
}
