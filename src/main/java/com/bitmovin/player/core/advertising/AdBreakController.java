package com.bitmovin.player.core.advertising;

/**
 * Controls the playback of an ad break.
 */
public interface AdBreakController {
    /**
     * @return `true` in case an ad is playing or ad playback was interrupted and will continue.
     * Returns `false` in case no ad playback is currently in progress.
     */
    boolean isActive();

    /**
     * Starts ad playback or updates the current ad.
     */
    void start();

    /**
     * Sets the current ad.
     * @param adSource the ad source to set as current ad.
     */
    void setAdSource(AdItemState adSource);

    /**
     * Stops ad playback.
     */
    void stop();
}
