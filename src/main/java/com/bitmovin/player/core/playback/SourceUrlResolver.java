package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.exoplayer.ExoTimelineKt;
import com.google.android.exoplayer2.a4_2;
import com.google.android.exoplayer2.q_2;

public final class SourceUrlResolver {
    /**
     * Returns null when the error carries no media period id; callers must handle that.
     */
    public static final String resolveUrl(q_2 playbackError, a4_2 timeline) {
        return resolveUrlInternal(playbackError, timeline);
    }

    private static final String resolveUrlInternal(q_2 playbackError, a4_2 timeline) {
        // The media period id is optional on the error, hence the null check below.
        i6.z_2 mediaPeriodId = playbackError.n;
        if (mediaPeriodId == null) {
            return null;
        }
        return ExoTimelineKt.getSourceIdForMediaPeriod(timeline, mediaPeriodId);
    }
}
