/*
 * Reports whether a quality id equals "auto" ignoring case, so "AUTO" and "Auto" both match.
 */
package com.bitmovin.player.core.quality2;

import kotlin.text.StringsKt;

public final class AutoQualityKt {
    public static final boolean isAutoQuality(String qualityId) {
        return isAuto(qualityId);
    }

    private static final boolean isAuto(String qualityId) {
        return StringsKt.equals(qualityId, "auto", true);
    }
}
