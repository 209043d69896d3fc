/*
 * Disposable creator and destroyer of AdItemState objects, each built from an ad item and an event
 * marker.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.advertising.AdItem;
import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.errors.EventMarker;

public interface AdItemManager extends Disposable {
    AdItemState createAdItemState(AdItem adItem, EventMarker eventMarker);
    void destroyAdItemState(AdItemState adItemState);
}
