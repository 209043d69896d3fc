package com.bitmovin.player.core.dash2;

import java.util.List;

import m6.i_2;
import m6.k_2;
import m6.n_2;

/**
 * Template representation that exposes its availability time offset through
 * AvailabilityTimeOffsetProvider.
 */
public class BitmovinTemplateRepresentation extends k_2.c_2 implements AvailabilityTimeOffsetProvider {
    private final long timeOffset;

    public BitmovinTemplateRepresentation(
            i_2 dashRepresentation,
            long presentationTimeOffsetUs,
            long startNumber,
            long endNumber,
            long timeOffset,
            long segmentDurationUs,
            List<k_2.d_2> segments,
            long availabilityTimeOffsetUs,
            n_2 initializationTemplate,
            n_2 mediaTemplate,
            long periodStartUs,
            long periodDurationUs
    ) {
        super(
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
        // Stores availabilityTimeOffsetUs, not the timeOffset argument, which goes only to the
        // superclass.
        this.timeOffset = availabilityTimeOffsetUs;
    }

    @Override
    public long getAvailabilityTimeOffset() {
        return timeOffset;
    }
}
