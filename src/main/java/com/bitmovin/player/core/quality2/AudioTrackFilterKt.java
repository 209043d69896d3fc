/*
 * Classifies a track selection as audio when its selected format's sample MIME type begins with
 * "audio".
 */
package com.bitmovin.player.core.quality2;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import kotlin.text.StringsKt;

public final class AudioTrackFilterKt {
    public static final boolean isAudioTrack(ExoTrackSelection trackSelection) {
        return hasAudioMimeType(trackSelection);
    }

    private static final boolean hasAudioMimeType(ExoTrackSelection trackSelection) {
        String mimeType = trackSelection.getSelectedFormat().sampleMimeType;
        // The prefix test is case-sensitive: "audio/mp4a-latm" passes, "Audio/x" does not, and a
        // null MIME type yields false.
        return mimeType != null ? StringsKt.startsWith(mimeType, "audio", false) : false;
    }
}
