/*
 * Converts between seconds and milliseconds. Fractional seconds go through MediaUtils in both
 * directions, while the whole-second helpers multiply or divide by 1000. The division truncates
 * toward zero, so 1999 ms gives 1 second.
 */
package com.bitmovin.player.core.media2;

public final class TimeConversionsKt {
    /**
     * Goes through MediaUtils, so the result follows that helper's rounding.
     */
    public static final long secondsToMillis(double seconds) {
        return parseSeconds(seconds);
    }

    public static final long wholeSecondsToMillis(long seconds) {
        return seconds * 1000;
    }

    public static final long parseSeconds(double seconds) {
        return MediaUtils.toMillis(seconds);
    }

    public static final long millisToWholeSeconds(long millis) {
        return millis / ((long) 1000);
    }

    public static final double millisToSeconds(long millis) {
        return MediaUtils.INSTANCE.toSeconds(millis);
    }
}
