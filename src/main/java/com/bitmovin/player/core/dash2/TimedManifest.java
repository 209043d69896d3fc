package com.bitmovin.player.core.dash2;

import com.google.android.exoplayer2.Format;

import java.util.List;

import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;

/**
 * A single-segment representation that also records an end time in microseconds.
 */
public class TimedManifest extends Representation.SingleSegmentRepresentation {

    private final long endTimeUs;

    /**
     * Creates the representation.
     *
     * @param revisionId The revision id of the representation.
     * @param format The format of the representation.
     * @param baseUrls The base URLs of the representation.
     * @param segmentBase The segment base of the representation.
     * @param inbandEventStreams The in-band event streams.
     * @param essentialProperties The essential properties.
     * @param supplementalProperties The supplemental properties.
     * @param cacheKey The cache key.
     * @param contentLength The content length.
     * @param endTimeUs The end time.
     */
    public TimedManifest(long revisionId,
                         Format format,
                         List<BaseUrl> baseUrls,
                         SegmentBase.SingleSegmentBase segmentBase,
                         List<Descriptor> inbandEventStreams,
                         List<Descriptor> essentialProperties,
                         List<Descriptor> supplementalProperties,
                         String cacheKey, long contentLength, long endTimeUs) {
        // Every argument except endTimeUs is forwarded unchanged, in the superclass's order.
        super(revisionId, format, baseUrls, segmentBase, inbandEventStreams, essentialProperties,
                supplementalProperties, cacheKey, contentLength);
        // Only set here; no method in this class reads it.
        this.endTimeUs = endTimeUs;
    }
}
