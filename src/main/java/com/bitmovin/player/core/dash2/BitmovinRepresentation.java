package com.bitmovin.player.core.dash2;

import com.google.android.exoplayer2.n1_2;

import java.util.List;

import m6.j_2;
import m6.k_2;

/**
 * Single-segment representation that also keeps the availability time offset in effect for it.
 */
public class BitmovinRepresentation extends j_2.a_2 {
    private final long timeOffset;

    public BitmovinRepresentation(
            long revisionId,
            n1_2 format,
            List<m6.b_2> baseUrls,
            k_2.a_2 segmentBase,
            List<m6.e_2> inbandEventStreams,
            List<m6.e_2> essentialProperties,
            List<m6.e_2> supplementalProperties,
            long timeOffset
    ) {
        super(revisionId, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties, supplementalProperties);
        this.timeOffset = timeOffset;
    }
}
