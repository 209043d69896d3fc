/*
 * Abstract Player.Listener with empty bodies for the loading, playback-state, error,
 * playback-parameter and play-when-ready callbacks, so subclasses override only the ones they
 * need.
 */
package com.bitmovin.player.core.exoplayer;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

public abstract class PlayerListenerAdapter implements Player.Listener {
    @Override
    public void onIsLoadingChanged(boolean z) {
    }

    @Override
    public void onPlaybackStateChanged(int deviceVolume) {
    }

    @Override
    public void onPlayerError(PlaybackException playerError) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason)
 {
    }
}
