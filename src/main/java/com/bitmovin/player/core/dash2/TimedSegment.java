package com.bitmovin.player.core.dash2;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

/**
 * A single-segment base that also carries its own duration in microseconds for DurationProvider.
 */
public class TimedSegment extends SegmentBase.SingleSegmentBase implements DurationProvider {
    private final long durationUs;

    /**
     * Creates an instance.
     *
     * @param initialization The initialization range.
     * @param timescale The timescale.
     * @param presentationTimeOffset The presentation time offset.
     * @param indexStart The start of the index range.
     * @param indexLength The length of the index range.
     * @param durationUs The duration of the segment.
     */
    public TimedSegment(
            RangedUri initialization,
            long timescale,
            long presentationTimeOffset,
            long indexStart,
            long indexLength,
            long durationUs) {
        // Timing and index fields go unchanged to the superclass; only the duration is kept here.
        super(initialization, timescale, presentationTimeOffset, indexStart, indexLength);
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        // Returned exactly as given; the constructor never checks or converts it.
        return durationUs;
    }
}
