package com.bitmovin.player.core.offline5;

import com.bitmovin.player.core.offline2.RangeParcelable;

import com.google.android.exoplayer2.offline.StreamKey;

public final class TrackIndexUtils {
    public static final int getTrackIndex(StreamKey item) {
        return TrackIndexUtils.findTrackIndex(item);
    }

    /**
     * Only RangeParcelable items have a level. Every other item gives -1 (the engine's StreamKey is
     * final in 2.19.1, so a RangeParcelable is no longer one).
     */
    private static final int findTrackIndex(Object item) {
        RangeParcelable rangeParcelable = item instanceof RangeParcelable ? (RangeParcelable) item : null;
        if (rangeParcelable != null) {
            return rangeParcelable.getLevel();
        }
        return -1;
    }
}
