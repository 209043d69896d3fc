/*
 * Subclasses com.google.android.exoplayer2.source.dash.b_2, passing every constructor argument
 * through unchanged, and overrides u to build the sample stream for one track group. u lines up an
 * optional event track and any caption tracks as embedded formats with matching track types, and
 * obtains a chunk source from b.a. It wraps that chunk source in an ErrorHandlingChunkStream and
 * records the stream with its event-message handler before returning it.
 */
package com.bitmovin.player.core.dash;

import com.google.android.exoplayer2.n1_2;

import d5.p1_2;

import e7.s_2;

import g7.c0_2;
import g7.e0_2;
import g7.p0_2;

import i6.e1_2;
import i6.h0_2;

import j5.u_2;
import j5.v_2;

import com.bitmovin.player.core.chunk.ErrorHandlingChunkStream;

import java.util.ArrayList;
import java.util.List;

public class PreloadChunkSource extends com.google.android.exoplayer2.source.dash.b_2 {
    public PreloadChunkSource(int id, m6.c_2 manifest, l6.b_2 baseUrlList, int periodIndex, com.google.android.exoplayer2.source.dash.a_2.a_3 chunkSourceFactory, p0_2 transferListener, g7.g_2 cmcdConfiguration, v_2 drmSessionManager, u_2.a_2 eventDispatcher, c0_2 loadErrorPolicy, h0_2.a_2 periodEventDispatcher, long elapsedRealtimeOffsetMs, e0_2 errorThrower, g7.b_2 allocator, i6.i_2 loaderFactory, com.google.android.exoplayer2.source.dash.f_2.b_2 emsgCallback, p1_2 playerId) {
        super(id, manifest, baseUrlList, periodIndex, chunkSourceFactory, transferListener, cmcdConfiguration, drmSessionManager, eventDispatcher, loadErrorPolicy, periodEventDispatcher, elapsedRealtimeOffsetMs, errorThrower, allocator, loaderFactory, emsgCallback, playerId);
    }

    @Override
    protected k6.i_2<com.google.android.exoplayer2.source.dash.a_2> u(com.google.android.exoplayer2.source.dash.b_2.a_2 trackGroupInfo, s_2 mediaSourceFactory, long positionUs) {
        // A value of -1 means there is no event track group; any other value is an index passed to
        // j.b.
        int eventTrackGroupIndex = trackGroupInfo.f;
        boolean hasCaptionTracks = false;
        boolean hasEventTrack = eventTrackGroupIndex != -1;
        e1_2 trackGroup = null;
        int trackCount = 0;
        if (hasEventTrack) {
            trackGroup = j.b(eventTrackGroupIndex);
            trackCount = 1;
        }
        // -1 here likewise means no caption group.
        int captionTrackGroupIndex = trackGroupInfo.g;
        if (captionTrackGroupIndex != -1) {
            hasCaptionTracks = true;
        }
        e1_2 captionTrackGroup = null;
        if (hasCaptionTracks) {
            captionTrackGroup = j.b(captionTrackGroupIndex);
            // Each caption format takes one slot, so trackCount ends as the event slot (0 or 1)
            // plus captionTrackGroup.a.
            trackCount += captionTrackGroup.a;
        }
        // Example: an event group plus a caption group with a = 2 gives three slots, with types 5,
        // 3, 3 in that order.
        n1_2[] embeddedFormats = new n1_2[trackCount];
        int[] embeddedTrackTypes = new int[trackCount];
        int trackIndex = 0;
        if (hasEventTrack) {
            embeddedFormats[0] = trackGroup.c(0);
            // metadata track type
            embeddedTrackTypes[0] = 5;
            trackIndex = 1;
        }
        // Collects the same caption formats as the arrays, for passing to b.a.
        List<n1_2> captionFormats = new ArrayList<>();
        if (hasCaptionTracks) {
            for (int i = 0; i < captionTrackGroup.a; i++) {
                n1_2 format = embeddedFormats[trackIndex] = captionTrackGroup.c(i);
                // text track type
                embeddedTrackTypes[trackIndex] = 3;
                captionFormats.add(format);
                trackIndex++;
            }
        }
        // A handler exists only when r4.d is true and an event track is present; otherwise null is
        // passed on and stored.
        com.google.android.exoplayer2.source.dash.f_2.c_2 trackEmsgHandler = (r4.d && hasEventTrack) ? m.k() : null;
        com.google.android.exoplayer2.source.dash.a_2 chunkSource = b.a(h, r4, f, s4, trackGroupInfo.a, mediaSourceFactory, trackGroupInfo.b, this.g, hasEventTrack, captionFormats, trackEmsgHandler, c, u, null);
        ErrorHandlingChunkStream sampleStream = new ErrorHandlingChunkStream<>(trackGroupInfo.b, embeddedTrackTypes, embeddedFormats, chunkSource, this, this.i, positionUs, d, q, e, this.o);
        // The stream is put into n together with its possibly null handler while this object's
        // monitor is held.
        synchronized (this) {
            n.put(sampleStream, trackEmsgHandler);
        }
        return sampleStream;
    }
}
