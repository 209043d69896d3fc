package com.bitmovin.player.core.quality2;

import kotlin.text.StringsKt;

public final class AudioTrackFilterKt {
    /**
     * A track counts as audio when its format MIME type starts with "audio"; a null MIME type
     * gives false.
     */
    public static final boolean isAudioTrack(e7.s_2 trackSelection) {
        return hasAudioMimeType(trackSelection);
    }

    private static final boolean hasAudioMimeType(e7.s_2 trackSelection) {
        String mimeType = trackSelection.n().l;
        return mimeType != null ? StringsKt.startsWith(mimeType, "audio", false) : false;
    }
}
