package com.bitmovin.player.core.dash2;

import java.util.List;

import m6.i_2;
import m6.k_2;

/**
 * Segment-list representation carrying an availability time offset for the player.
 */
public class BitmovinSegmentRepresentation extends k_2.b_2 implements AvailabilityTimeOffsetProvider {
    private final long timeOffset;

    public BitmovinSegmentRepresentation(i_2 initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, List<k_2.d_2> timeline, long availabilityTimeOffsetUs, List<i_2> segments, long timeShiftBufferDepthUs, long periodStartUnixTimeUs) {
        super(initialization, timescale, presentationTimeOffset, startNumber, duration, timeline, availabilityTimeOffsetUs, segments, timeShiftBufferDepthUs, periodStartUnixTimeUs);
        // The stored offset is the same value passed to the super constructor as
        // availabilityTimeOffsetUs.
        this.timeOffset = availabilityTimeOffsetUs;
    }

    @Override
    public long getAvailabilityTimeOffset() {
        return timeOffset;
    }
}
