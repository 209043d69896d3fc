/*
 * Tracks the runtime state of one ad item: its IMA AdsManager, its position among the item's
 * sources, its status, and the ad break, ad, config and played flag tied to it. Three forwarding
 * listeners fan events out to listener sets that callers fill; the ad and ad-error forwarders are
 * attached to whichever AdsManager is current. The item's start time is resolved against a content
 * time and cached, and the last content time seen decides when it is recomputed. Status changes
 * reach state listeners only when the value actually changes.
 */
package com.bitmovin.player.core.advertising;

import android.view.ViewGroup;

import com.bitmovin.player.api.advertising.Ad;
import com.bitmovin.player.api.advertising.AdBreak;
import com.bitmovin.player.api.advertising.AdConfig;
import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.api.event.EventListener;
import com.bitmovin.player.api.event.PlayerEvent;
import com.bitmovin.player.api.source.SourceConfig;
import com.bitmovin.player.core.errors.EventMarker;
import com.bitmovin.player.core.media2.MediaUtils;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdItemState {
    /**
     * Forwards a player error to every registered error listener; callers register this forwarder
     * wherever they need errors routed to this item.
     */
    private final EventListener<PlayerEvent.Error> errorListener = new EventListener<PlayerEvent.Error>() {

        @Override
        public void onEvent(PlayerEvent.Error error) {
            // Iterates the live HashSet, so a listener must not add or remove error listeners
            // during the callback; the order of delivery is unspecified.
            for (EventListener<PlayerEvent.Error> errorEventListener : AdItemState.this.errorListeners) {
                errorEventListener.onEvent(error);
            }
        }
    };

    /**
     * Attached to the current AdsManager by setAdsManager, and forwards each IMA ad event to all
     * registered ad event listeners.
     */
    private final AdEvent.AdEventListener adEventListener = new AdEvent.AdEventListener() {
        @Override
        public void onAdEvent(AdEvent adEvent) {
            for (AdEvent.AdEventListener adEventListener : AdItemState.this.adEventListeners) {
                adEventListener.onAdEvent(adEvent);
            }
        }
    };

    /**
     * Attached alongside the ad event forwarder, and relays IMA ad errors to every registered ad
     * error listener.
     */
    private final AdErrorEvent.AdErrorListener adErrorListener = new AdErrorEvent.AdErrorListener() {
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            for (AdErrorEvent.AdErrorListener adErrorListener : AdItemState.this.adErrorListeners) {
                adErrorListener.onAdError(adErrorEvent);
            }
        }
    };

    private static final Logger logger = LoggerFactory.getLogger(AdItemState.class);

    private final AdItem adItem;
    private final EventMarker eventMarker;
    private AdsManager adsManager;
    /**
     * Zero-based index of the current source in the ad item; moveToNextAd keeps it below
     * getAdCount.
     */
    private int index;
    /**
     * Content time used for the cached startTime; getStartTimeFor recomputes only when a different
     * value arrives.
     */
    private Double lastTime;
    /**
     * Cached start time for lastTime; null when AdPositionKt.toTime cannot place the item.
     */
    private Double startTime;

    /**
     * Reset to false on every setAdsManager call and by clearLoaded.
     */
    private boolean loaded;
    private boolean requested;
    private AdItemStatus state;
    /**
     * Kept as sets, so adding the same listener twice registers it once.
     */
    private final Set<AdItemListener> stateListeners;
    private final Set<AdEvent.AdEventListener> adEventListeners;
    private final Set<AdErrorEvent.AdErrorListener> adErrorListeners;
    private final Set<EventListener<PlayerEvent.Error>> errorListeners;
    private AdBreak adBreak;
    private AdConfig adConfig;
    private Ad ad;

    private boolean played;

    public AdItemState(AdItem adItem, EventMarker eventMarker) {
        this.adItem = adItem;
        this.eventMarker = eventMarker;

        this.index = 0;
        this.lastTime = null;
        this.state = AdItemStatus.NOT_LOADED;
        this.stateListeners = new HashSet<>();
        this.adEventListeners = new HashSet<>();
        this.adErrorListeners = new HashSet<>();
        this.errorListeners = new HashSet<>();
        this.adBreak = null;
        this.adConfig = null;
        this.ad = null;
        this.played = false;

        // Resolves the start with a null content time while lastTime is also null, so a later
        // getStartTimeFor(null) reuses this value.
        this.startTime = AdPositionKt.toTime(adItem, null);
    }

    private void notifyStateListeners() {
        for (AdItemListener listener : stateListeners) {
            listener.onStateChanged(this, this.state);
        }
    }

    /**
     * Steps to the next source if one remains: with 3 sources the index goes 0, 1, 2, and the next
     * call returns false and leaves it at 2; with no sources it returns false at once.
     */
    public boolean moveToNextAd() {
        if (getAdIndex() < getAdCount() - 1) {
            index++;
            return true;
        }
        return false;
    }

    /**
     * Whether the ads manager's current ad is linear; false without a manager or an ad.
     */
    public boolean isLinear() {
        return adsManager != null && adsManager.getCurrentAd() != null && adsManager.getCurrentAd().isLinear();
    }

    public boolean isPlayed() {
        return played;
    }

    /**
     * Reports false without a manager, so an unloaded item never counts as having empty cue
     * points.
     */
    public boolean hasEmptyCuePoints() {
        if (getAdsManager() == null) {
            return false;
        }

        return getAdsManager().getAdCuePoints().size() == 0;
    }

    public boolean isRequested() {
        return requested;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void clearRequested() {
        requested = false;
    }

    public void clearLoaded() {
        loaded = false;
    }

    /**
     * Resolves the start time for the content time and substitutes 0 when it is null, so
     * unplaceable items sort as if they start at zero.
     */
    public double getOffsetFor(double contentTime) {
        Double startTime = getStartTimeFor(contentTime);
        return startTime != null ? startTime : 0d;
    }

    /**
     * Recomputes through AdPositionKt.toTime only when the content time differs from lastTime, as
     * judged by MediaUtils.equalsNullSafe; otherwise it returns the cached start, which may be
     * null.
     */
    public Double getStartTimeFor(Double contentTime) {
        if (!MediaUtils.equalsNullSafe(lastTime, contentTime)) {
            lastTime = contentTime;
            startTime = AdPositionKt.toTime(adItem, contentTime);
        }

        return startTime;
    }

    /**
     * Also appends the ad to the current break's ad list if it is not already in it. This needs
     * setAdBreak to have run first, and the list returned by getAds must accept additions.
     */
    public void setAd(Ad ad) {
        this.ad = ad;

        if (this.ad != null && this.adBreak != null) {
            List<Ad> ads = this.adBreak.getAds();
            if (!ads.contains(ad)) {
                ads.add(ad);
            }
        }
    }

    public void setAdBreak(AdBreak adBreak) {
        this.adBreak = adBreak;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void addErrorListener(EventListener<PlayerEvent.Error> errorListener) {
        this.errorListeners.add(errorListener);
    }

    private SourceConfig sourceConfig;

    public void setSourceConfig(SourceConfig sourceConfig) {
        this.sourceConfig = sourceConfig;
    }

    /**
     * Setting the current status again is ignored, so listeners hear only real transitions.
     */
    public void setState(AdItemStatus newState) {
        if (this.state == newState) return;

        this.state = newState;
        notifyStateListeners();
    }

    public void addStateListener(AdItemListener listener) {
        stateListeners.add(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener adErrorListener) {
        adErrorListeners.add(adErrorListener);
    }

    public void addAdEventListener(AdEvent.AdEventListener adEventListener) {
        adEventListeners.add(adEventListener);
    }

    /**
     * Moves the two forwarding listeners from the old manager to the new one and resets loaded and
     * requested. Passing null just detaches, so events from a replaced manager never reach this
     * item's listeners.
     */
    public void setAdsManager(AdsManager adsManager) {
        if (this.adsManager != null) {
            this.adsManager.removeAdEventListener(adEventListener);
            this.adsManager.removeAdErrorListener(adErrorListener);
        }

        this.adsManager = adsManager;
        this.loaded = false;
        this.requested = false;
        if (this.adsManager != null) {
            this.adsManager.addAdEventListener(adEventListener);
            this.adsManager.addAdErrorListener(adErrorListener);
        }
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    /**
     * True when the played flag and the container match: played with a container, or not yet
     * played with none. Played with no container, or unplayed with one, gives false.
     */
    public boolean canPlay(ViewGroup adContainer) {
        if (isPlayed() && adContainer != null) {
            return true;
        } else {
            return !isPlayed() && adContainer == null;
        }
    }

    /**
     * Empties only the error listeners; state, ad event and ad error listeners stay registered.
     */
    public void clearErrorListeners() {
        errorListeners.clear();
    }

    public void removeStateListener(AdItemListener listener) {
        stateListeners.remove(listener);
    }

    public Ad getAd() {
        return this.ad;
    }

    public AdBreak getAdBreak() {
        return this.adBreak;
    }

    public AdConfig getAdConfig() {
        return this.adConfig;
    }

    public AdItem getAdItem() {
        return this.adItem;
    }

    public AdItemStatus getState() {
        return this.state;
    }

    public AdsManager getAdsManager() {
        return this.adsManager;
    }

    /**
     * Returns the forwarding listener itself, not any registered listener, so callers can
     * subscribe it to an error source.
     */
    public EventListener<PlayerEvent.Error> getErrorListener() {
        return this.errorListener;
    }

    public int getAdIndex() {
        return index;
    }

    /**
     * Count of sources in the ad item, which bounds the index walked by moveToNextAd.
     */
    public int getAdCount() {
        return adItem.getSources().length;
    }
}
