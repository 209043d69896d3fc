package com.bitmovin.player.core.quality2;

import i6.e1_2;

public interface TrackFilter {
    /**
     * Decides per track inside a group; trackIndex indexes into trackGroup.
     */
    boolean isSupported(e7.u_2.a_2 mappedTrackInfo, e1_2 trackGroup, int trackIndex);
}
