package com.bitmovin.player.core.advertising;

/**
 * Generic interface to control the playback of ads.
 */
public interface PlaybackControl {
    /**
     * Reports whether ad playback can be controlled yet.
     */
    boolean isReady();
    void pause();
    void play();
    /**
     * Replaces the ad item the controls act on.
     */
    void setSource(AdItemState adSource);
    void release();
}
