package com.bitmovin.player.core.di;

/**
 * Session scope that also exposes the current playback state.
 */
public interface SessionComponent extends CastSessionStore {
    PlaybackState getPlaybackState();
}
