/*
 * Classifies a track selection as video when its selected format's sample MIME type begins with
 * "video".
 */
package com.bitmovin.player.core.quality2;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import kotlin.text.StringsKt;

public final class VideoTrackFilterKt {
    public static final boolean isVideoTrack(ExoTrackSelection trackSelection) {
        return hasVideoMimeType(trackSelection);
    }

    private static final boolean hasVideoMimeType(ExoTrackSelection trackSelection) {
        String mimeType = trackSelection.getSelectedFormat().sampleMimeType;
        // The prefix match is case-sensitive: "video/avc" passes, "Video/avc" fails, and a missing
        // MIME type gives false.
        return mimeType != null ? StringsKt.startsWith(mimeType, "video", false) : false;
    }
}
