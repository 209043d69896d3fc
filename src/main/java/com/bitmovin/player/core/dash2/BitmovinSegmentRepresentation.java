/*
 * Multi-segment base that also reports an availability time offset through
 * AvailabilityTimeOffsetProvider. It builds an engine SegmentList from the same values plus the
 * explicit segment URIs, and forwards segment URL, segment count and explicitness lookups to it.
 * This way the list answers the lookups while this object carries the offset.
 */
package com.bitmovin.player.core.dash2;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

import java.util.List;

public class BitmovinSegmentRepresentation extends SegmentBase.MultiSegmentBase implements AvailabilityTimeOffsetProvider {
    private final long timeOffset;
    // SegmentList is final in 2.19.1: it is held and its segment lookups forwarded to.
    private final SegmentBase.SegmentList segmentList;

    public BitmovinSegmentRepresentation(RangedUri initialization, long timescale, long presentationTimeOffset, long startNumber, long duration, List<SegmentBase.SegmentTimelineElement> timeline, long availabilityTimeOffsetUs, List<RangedUri> segments, long timeShiftBufferDepthUs, long periodStartUnixTimeUs) {
        // The base gets every value except the segment list.
        super(initialization, timescale, presentationTimeOffset, startNumber, duration, timeline, availabilityTimeOffsetUs, timeShiftBufferDepthUs, periodStartUnixTimeUs);
        // The list receives exactly the base's values plus the segments, so the base and the list
        // agree on timescale, start number and timeline.
        this.segmentList = new SegmentBase.SegmentList(initialization, timescale, presentationTimeOffset, startNumber, duration, timeline, availabilityTimeOffsetUs, segments, timeShiftBufferDepthUs, periodStartUnixTimeUs);
        // Kept separately so that getAvailabilityTimeOffset can return it.
        this.timeOffset = availabilityTimeOffsetUs;
    }

    @Override
    public RangedUri getSegmentUrl(Representation representation, long sequenceNumber) {
        return segmentList.getSegmentUrl(representation, sequenceNumber);
    }

    @Override
    public long getSegmentCount(long periodDurationUs) {
        return segmentList.getSegmentCount(periodDurationUs);
    }

    @Override
    public boolean isExplicit() {
        return segmentList.isExplicit();
    }

    @Override
    public long getAvailabilityTimeOffset() {
        return timeOffset;
    }
}
