// Stand-in for the IMA SDK (Google Interactive Media Ads), an ad service that no registry here serves.
// Plays the one linear ad of an ads request on the app's VideoAdPlayer: init() loads it, start()
// asks the content to pause and plays it, and the player's callbacks become ad events (started,
// paused, resumed, completed) or an ad error. It has no cue points: the ad plays when started.
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdsManager {
    private final Ad ad;
    private final VideoAdPlayer player;
    private final Object userRequestContext;
    private final AdMediaInfo mediaInfo;
    private final List<AdEvent.AdEventListener> eventListeners = new ArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
    private boolean initialized;
    private boolean destroyed;

    private final VideoAdPlayer.VideoAdPlayerCallback callback = new VideoAdPlayer.VideoAdPlayerCallback() {
        private boolean started;

        @Override
        public void onPlay(AdMediaInfo adMediaInfo) {
            if (!started) {
                started = true;
                fire(AdEvent.AdEventType.STARTED);
            }
        }

        @Override
        public void onPause(AdMediaInfo adMediaInfo) {
            fire(AdEvent.AdEventType.PAUSED);
        }

        @Override
        public void onResume(AdMediaInfo adMediaInfo) {
            fire(AdEvent.AdEventType.RESUMED);
        }

        @Override
        public void onLoaded(AdMediaInfo adMediaInfo) {
        }

        @Override
        public void onEnded(AdMediaInfo adMediaInfo) {
            fire(AdEvent.AdEventType.COMPLETED);
            fire(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED);
            fire(AdEvent.AdEventType.ALL_ADS_COMPLETED);
        }

        @Override
        public void onError(AdMediaInfo adMediaInfo) {
            AdErrorEvent event = new AdErrorEvent(
                    new AdError(AdError.AdErrorType.PLAY, AdError.AdErrorCode.VIDEO_PLAY_ERROR, "The ad could not be played"),
                    userRequestContext);
            for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                listener.onAdError(event);
            }
        }

        // Content completion is ignored in this stub, so no post-roll follows it, unlike the IMA
        // SDK.
        @Override
        public void onContentComplete() {
        }

        // Progress is ignored in this stub, so no quartile events come, unlike the IMA SDK, which
        // reports the first quartile, the midpoint and the third quartile.
        @Override
        public void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate videoProgressUpdate) {
        }
    };

    AdsManager(Ad ad, VideoAdPlayer player, Object userRequestContext) {
        this.ad = ad;
        this.player = player;
        this.userRequestContext = userRequestContext;
        this.mediaInfo = new AdMediaInfo(ad.getMediaUrl());
    }

    public void addAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.add(listener);
    }

    public void removeAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.remove(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    /**
     * Always empty in this stub, unlike the IMA SDK, which lists the times of the ad breaks of an
     * ad playlist.
     */
    public List<Float> getAdCuePoints() {
        return Collections.emptyList();
    }

    public Ad getCurrentAd() {
        return ad;
    }

    public void init() {
        if (initialized || destroyed) {
            return;
        }
        initialized = true;
        player.addCallback(callback);
        // Passes no AdPodInfo, whereas the IMA SDK tells the player where the ad stands in its
        // pod.
        player.loadAd(mediaInfo, null);
        fire(AdEvent.AdEventType.LOADED);
    }

    public void start() {
        if (destroyed) {
            return;
        }
        init();
        fire(AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED);
        player.playAd(mediaInfo);
    }

    public void pause() {
        if (!destroyed) {
            player.pauseAd();
        }
    }

    public void resume() {
        if (!destroyed) {
            player.resumeAd();
        }
    }

    public void discardAdBreak() {
        if (destroyed) {
            return;
        }
        player.stopAd();
        fire(AdEvent.AdEventType.CONTENT_RESUME_REQUESTED);
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (initialized) {
            player.stopAd();
            player.removeCallback(callback);
        }
        eventListeners.clear();
        errorListeners.clear();
    }

    private void fire(AdEvent.AdEventType type) {
        AdEvent event = new AdEvent(type, ad);
        for (AdEvent.AdEventListener listener : new ArrayList<>(eventListeners)) {
            listener.onAdEvent(event);
        }
    }
}
