package com.bitmovin.player.core.advertising;

import com.bitmovin.player.base.internal.Disposable;

/**
 * The view of the content player that ad code uses for its timing, state, playback and volume, and
 * it must be disposed when no longer needed.
 */
public interface PlayerAdapter extends Disposable {
    /**
     * Returns the current playback time.
     *
     * @return The current playback time.
     */
    double getCurrentTime();

    /**
     * Returns the total duration.
     *
     * @return The total duration.
     */
    double getDuration();

    /**
     * Returns whether the playback is paused or not.
     *
     * @return True if the player is paused, false otherwise.
     */
    boolean isPaused();

    /**
     * Returns whether the playback is playing or not.
     *
     * @return True if the player is playing, false otherwise.
     */
    boolean isPlaying();

    /**
     * Returns whether the playback is ready or not.
     *
     * @return True if the playback is ready, false otherwise.
     */
    boolean isReady();

    /**
     * Indicates whether a source has been loaded.
     *
     * @return True if a source has been loaded, false otherwise.
     */
    boolean isLoaded();

    /**
     * Plays the loaded source.
     */
    void play();

    /**
     * Pauses the player.
     */
    void pause();

    /**
     * Mutes the player.
     */
    void mute();

    /**
     * Unmutes the player.
     */
    void unmute();

    /**
     * Sets the player volume.
     * @param volume The new playback volume.
     */
    void setVolume(int volume);
}
