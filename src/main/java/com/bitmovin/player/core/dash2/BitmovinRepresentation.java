/*
 * Engine multi-segment representation that takes one extra value, the availability time offset,
 * and keeps it in a private field. The parser's buildRepresentation creates it by copying the
 * fields of a representation the engine has already built.
 */
package com.bitmovin.player.core.dash2;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

import java.util.List;


/**
 * Multi-segment representation that also keeps the availability time offset in effect for it.
 */
public class BitmovinRepresentation extends Representation.MultiSegmentRepresentation {
    private final long timeOffset;

    public BitmovinRepresentation(
            long revisionId,
            Format format,
            List<BaseUrl> baseUrls,
            SegmentBase.MultiSegmentBase segmentBase,
            List<Descriptor> inbandEventStreams,
            List<Descriptor> essentialProperties,
            List<Descriptor> supplementalProperties,
            long timeOffset
    ) {
        // Every value except the offset goes to the engine's constructor unchanged.
        super(revisionId, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties, supplementalProperties);
        this.timeOffset = timeOffset;
    }
}
