package com.bitmovin.player.core.offline3;

import com.google.android.exoplayer2.offline.StreamKey;

public final class OfflineTrackMapper {
    /**
     * Copies the three fields of the key in period, group, stream order into a new OfflineTrack.
     */
    public static final OfflineTrack fromOfflineTrack(StreamKey key) {
        return createOfflineTrack(key);
    }

    private static final OfflineTrack createOfflineTrack(StreamKey key) {
        return new OfflineTrack(key.periodIndex, key.groupIndex, key.streamIndex);
    }
}
