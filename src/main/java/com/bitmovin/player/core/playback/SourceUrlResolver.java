/*
 * For a playback error, returns what ExoTimelineKt.getSourceIdForMediaPeriod gives for the error's
 * media period in the given timeline.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.exoplayer.ExoTimelineKt;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class SourceUrlResolver {
    public static final String resolveUrl(ExoPlaybackException playbackError, Timeline timeline) {
        return resolveUrlInternal(playbackError, timeline);
    }

    private static final String resolveUrlInternal(ExoPlaybackException playbackError, Timeline timeline) {
        MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) playbackError.mediaPeriodId;
        // Errors without a media period yield null, so callers must handle a null result.
        if (mediaPeriodId == null) {
            return null;
        }
        // Otherwise the timeline lookup by media period decides the result.
        return ExoTimelineKt.getSourceIdForMediaPeriod(timeline, mediaPeriodId);
    }
}
