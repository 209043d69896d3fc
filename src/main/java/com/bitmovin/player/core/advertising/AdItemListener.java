package com.bitmovin.player.core.advertising;

/**
 * Told when a scheduled ad item's load state changes.
 */
public interface AdItemListener {
    void onStateChanged(AdItemState adItemState, AdItemStatus adItemStatus);
}
