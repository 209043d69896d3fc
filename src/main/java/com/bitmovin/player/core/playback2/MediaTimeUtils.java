/*
 * Turns a millisecond window time into a position in seconds. usesStartOffset picks between
 * getStartOffset and getEndOffsetForSource, only the latter also using the source type, and the
 * chosen millisecond value is converted to seconds.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.api.source.SourceType;
import com.bitmovin.player.core.media2.TimeConversionsKt;

public final class MediaTimeUtils {
    public static final double getCurrentPosition(WindowInformation windowInformation, long time, SourceType sourceType) {
        return computePosition(windowInformation, time, sourceType);
    }

    private static final double computePosition(WindowInformation windowInformation, long time, SourceType sourceType) {
        return TimeConversionsKt.millisToSeconds(WindowInformationExtensionsKt.usesStartOffset(windowInformation) ? WindowInformationExtensionsKt.getStartOffset(windowInformation, time) : WindowInformationExtensionsKt.getEndOffsetForSource(windowInformation, time, sourceType));
    }
}
