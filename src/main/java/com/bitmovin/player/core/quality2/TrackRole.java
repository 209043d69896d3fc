/*
 * Enumerates track roles, each carrying a fixed string. getValue and toString both return that
 * string, so ForcedSubtitle prints as forced_subtitle and EnhancedAudioIntelligibility as
 * enhanced-audio-intelligibility.
 */
package com.bitmovin.player.core.quality2;

public enum TrackRole {
    Main("main"),
    Alternate("alternate"),
    Supplementary("supplementary"),
    Commentary("commentary"),
    Dub("dub"),
    Emergency("emergency"),
    Caption("caption"),
    Subtitle("subtitle"),
    Sign("sign"),
    Description("description"),
    ForcedSubtitle("forced_subtitle"),
    EnhancedAudioIntelligibility("enhanced-audio-intelligibility");

    private final String value;

    TrackRole(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
