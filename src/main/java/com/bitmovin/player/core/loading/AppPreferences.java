package com.bitmovin.player.core.loading;

import com.bitmovin.player.api.network.HttpRequestType;
import com.google.android.exoplayer2.C;

/**
 * Maps the engine's track type of a stream to the request type its media requests carry.
 */
public final class AppPreferences {
    private AppPreferences() {
    }

    public static HttpRequestType toHttpRequestType(int trackType) {
        switch (trackType) {
            case C.TRACK_TYPE_AUDIO:
                return HttpRequestType.MediaAudio;
            case C.TRACK_TYPE_VIDEO:
                return HttpRequestType.MediaVideo;
            case C.TRACK_TYPE_TEXT:
                return HttpRequestType.MediaSubtitles;
            default:
                return HttpRequestType.Unknown;
        }
    }
}
