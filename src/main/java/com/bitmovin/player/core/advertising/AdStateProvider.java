package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.core.errors.EventMarker;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Creates the state of each scheduled ad item and destroys it (its ads manager with it); disposing
 * destroys the states still alive.
 */
public final class AdStateProvider implements AdItemManager {
    private final Set<AdItemState> adItemStates = new LinkedHashSet<>();

    @Override
    public synchronized AdItemState createAdItemState(AdItem adItem, EventMarker eventMarker) {
        AdItemState adItemState = new AdItemState(adItem, eventMarker);
        adItemStates.add(adItemState);
        return adItemState;
    }

    @Override
    public synchronized void destroyAdItemState(AdItemState adItemState) {
        adItemStates.remove(adItemState);
        AdsManagerDestroyer.destroy(adItemState);
    }

    @Override
    public synchronized void dispose() {
        for (AdItemState adItemState : new ArrayList<>(adItemStates)) {
            destroyAdItemState(adItemState);
        }
    }
}
