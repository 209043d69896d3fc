package com.bitmovin.player.core.quality2;

import kotlin.text.StringsKt;

public final class VideoTrackFilterKt {
    /**
     * A track counts as video when its MIME type starts with "video"; a null MIME type gives
     * false.
     */
    public static final boolean isVideoTrack(e7.s_2 trackSelection) {
        return hasVideoMimeType(trackSelection);
    }

    private static final boolean hasVideoMimeType(e7.s_2 trackSelection) {
        String mimeType = trackSelection.n().l;
        return mimeType != null ? StringsKt.startsWith(mimeType, "video", false) : false;
    }
}
