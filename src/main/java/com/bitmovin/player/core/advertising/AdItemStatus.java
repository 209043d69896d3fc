package com.bitmovin.player.core.advertising;

/**
 * Load state of one scheduled ad item.
 */
public enum AdItemStatus {
    NOT_LOADED,
    LOADING,
    LOADED,
    ERROR,
    DESTROYED
}
