/*
 * Callbacks for a player being started, stopped and released.
 */
package com.bitmovin.player.core.playback;

public interface PlayerListener {
    void onStart();

    void onStop();

    void onRelease();
}
