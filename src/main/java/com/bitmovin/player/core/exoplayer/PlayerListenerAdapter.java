package com.bitmovin.player.core.exoplayer;

import com.google.android.exoplayer2.d3_2;
import com.google.android.exoplayer2.g3_2;
import com.google.android.exoplayer2.h3_2;

/**
 * Empty defaults let subclasses override only the listener callbacks they need.
 */
public abstract class PlayerListenerAdapter implements h3_2.d_2 {
    @Override
    public void N(boolean z) {
    }

    @Override
    public void P(int deviceVolume) {
    }

    @Override
    public void a0(d3_2 playerError) {
    }

    @Override
    public void H(g3_2 parameters) {
    }

    @Override
    public void t0(boolean playWhenReady, int reason) {
    }
}
