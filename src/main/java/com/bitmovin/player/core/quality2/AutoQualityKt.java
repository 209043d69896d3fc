package com.bitmovin.player.core.quality2;

public final class AutoQualityKt {
    /**
     * The comparison ignores case, so "AUTO" and "Auto" both count.
     */
    public static final boolean isAutoQuality(String qualityId) {
        return isAuto(qualityId);
    }

    private static final boolean isAuto(String qualityId) {
        return pi.m_2.t(qualityId, "auto", true);
    }
}
