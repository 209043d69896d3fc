package com.bitmovin.player.core.offline5;

import com.bitmovin.player.core.offline2.RangeParcelable;

import g6.c0_2;

public final class TrackIndexUtils {
    public static final int getTrackIndex(c0_2 item) {
        return TrackIndexUtils.findTrackIndex(item);
    }

    /**
     * Only RangeParcelable items have a level. Every other item gives -1.
     */
    private static final int findTrackIndex(c0_2 item) {
        RangeParcelable rangeParcelable = item instanceof RangeParcelable ? (RangeParcelable) item : null;
        if (rangeParcelable != null) {
            return rangeParcelable.getLevel();
        }
        return -1;
    }
}
