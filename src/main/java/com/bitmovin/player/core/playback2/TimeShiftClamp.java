/*
 * Raises a time shift to at least the seconds value of 25 ms from TimeConversions.millisToSeconds;
 * larger values pass unchanged.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.core.media2.TimeConversions;
import kotlin.ranges.RangesKt;

public final class TimeShiftClamp {
    public static final double clampTimeShift(double timeShift) {
        return clampTimeShiftValue(timeShift);
    }

    private static final double clampTimeShiftValue(double timeShift) {
        return RangesKt.coerceAtLeast(timeShift, TimeConversions.millisToSeconds(25L));
    }
}
