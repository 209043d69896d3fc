/*
 * Subtracts the window duration in seconds from a time. For HLS the duration comes from
 * getWindowDuration, for every other source type from getDuration; both are millisecond values
 * converted to seconds first.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.media2.TimeConversions;

public final class SourceTimeUtils {
    public static final double getRelativeTime(WindowInformation windowInformation, double time, SourceType sourceType) {
        return computeRelativeTime(windowInformation, time, sourceType);
    }

    private static final double computeRelativeTime(WindowInformation windowInformation, double time, SourceType sourceType) {
        double duration;
        if (sourceType == SourceType.Hls) {
            duration = TimeConversions.millisToSeconds(WindowInformationExtensionsKt.getWindowDuration(windowInformation));
        } else {
            duration = TimeConversions.millisToSeconds(windowInformation.getDuration());
        }
        // E.g. time 30.0 with a duration of 20000 ms gives 10.0; times earlier than the duration
        // come out negative.
        return time - duration;
    }
}
