package com.bitmovin.player.core.offline3;

import g6.c0_2;

public final class OfflineTrackMapper {
    /**
     * Copies the three fields of the key in a, b, c order into a new OfflineTrack.
     */
    public static final OfflineTrack fromOfflineTrack(c0_2 key) {
        return createOfflineTrack(key);
    }

    private static final OfflineTrack createOfflineTrack(c0_2 key) {
        return new OfflineTrack(key.a, key.b, key.c);
    }
}
