/*
 * Multi-segment base that reports an availability time offset through
 * AvailabilityTimeOffsetProvider and builds an engine SegmentTemplate from all twelve constructor
 * values. It forwards initialization, segment URL and segment count lookups to that template, so
 * URLs are expanded from the initialization and media templates. The base object holds only the
 * values its own constructor accepts.
 */
package com.bitmovin.player.core.dash2;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;
import com.google.android.exoplayer2.source.dash.manifest.UrlTemplate;

import java.util.List;

public class BitmovinTemplateRepresentation extends SegmentBase.MultiSegmentBase implements AvailabilityTimeOffsetProvider {
    private final long timeOffset;
    // SegmentTemplate is final in 2.19.1: it is held and its segment lookups forwarded to.
    private final SegmentBase.SegmentTemplate segmentTemplate;

    public BitmovinTemplateRepresentation(
            RangedUri dashRepresentation,
            long presentationTimeOffsetUs,
            long startNumber,
            long endNumber,
            long timeOffset,
            long segmentDurationUs,
            List<SegmentBase.SegmentTimelineElement> segments,
            long availabilityTimeOffsetUs,
            UrlTemplate initializationTemplate,
            UrlTemplate mediaTemplate,
            long periodStartUs,
            long periodDurationUs
    ) {
        // By position (the names are shifted against the engine's order), the base takes all values
        // but the fifth (the end number) and the two templates.
        super(
                dashRepresentation,
                presentationTimeOffsetUs,
                startNumber,
                endNumber,
                segmentDurationUs,
                segments,
                availabilityTimeOffsetUs,
                periodStartUs,
                periodDurationUs
        );
        // The template receives all twelve values in the given order, including the end number and
        // both URL templates that the base does not get.
        this.segmentTemplate = new SegmentBase.SegmentTemplate(
                dashRepresentation,
                presentationTimeOffsetUs,
                startNumber,
                endNumber,
                timeOffset,
                segmentDurationUs,
                segments,
                availabilityTimeOffsetUs,
                initializationTemplate,
                mediaTemplate,
                periodStartUs,
                periodDurationUs
        );
        // Kept separately so that getAvailabilityTimeOffset can return it.
        this.timeOffset = availabilityTimeOffsetUs;
    }

    /**
     * Forwarded because only the template holds the initialization template needed to build this
     * URL.
     */
    @Override
    public RangedUri getInitialization(Representation representation) {
        return segmentTemplate.getInitialization(representation);
    }

    @Override
    public RangedUri getSegmentUrl(Representation representation, long sequenceNumber) {
        return segmentTemplate.getSegmentUrl(representation, sequenceNumber);
    }

    @Override
    public long getSegmentCount(long periodDurationUs) {
        return segmentTemplate.getSegmentCount(periodDurationUs);
    }

    @Override
    public long getAvailabilityTimeOffset() {
        return timeOffset;
    }
}
