package com.bitmovin.player.core.advertising;

/**
 * Sets the current ad source.
 */
public interface AdSourceSetter {
    /**
     * Makes the given ad item the current one.
     */
    void setAdSource(AdItemState adSource);
}
