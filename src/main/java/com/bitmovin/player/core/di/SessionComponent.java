package com.bitmovin.player.core.di;

/**
 * Session scope that also exposes the current playback state.
 */
public interface SessionComponent extends CastSessionStore {
    PlaybackState getPlaybackState();

    /** The playback state under the names its readers use. */
    default PlaybackState getPlayback() {
        return getPlaybackState();
    }

    default PlaybackState getPlayer() {
        return getPlaybackState();
    }
}
