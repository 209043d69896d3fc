/*
 * Single-method callback reporting a source, a position in seconds and a drainLoaders flag.
 */
package com.bitmovin.player.core.playback2;

public interface PositionListener {
    void onPositionChanged(com.bitmovin.player.core.playback.InternalSource source, double seconds, boolean drainLoaders);
}
