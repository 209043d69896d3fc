/*
 * Turns a CastSession's volume into a whole-number percent.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastSession;

import kotlin.math.MathKt;

public final class CastVolumeUtil {
    public static final int getVolumePercent(CastSession castSession) {
        return toVolumePercent(castSession);
    }

    private static final int toVolumePercent(CastSession castSession) {
        // Scales by 100, then rounds; e.g. 0.456 gives 45.6, which is returned as 46.
        return MathKt.roundToInt(castSession.getVolume() * (double)100);
    }
}
