/*
 * Builds a new FragmentedMp4Extractor that copies the private settings of an existing one, read by
 * reflection, and adds extra flag bits; applyFlags is the public entry and copyWithFlags does the
 * work through field.
 */
package com.bitmovin.player.core.format;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.lang.reflect.Field;
import java.util.List;

public final class FormatFlags {
    public static final FragmentedMp4Extractor applyFlags(FragmentedMp4Extractor source, int flags) {
        return copyWithFlags(source, flags);
    }

    @SuppressWarnings("unchecked")
    private static final FragmentedMp4Extractor copyWithFlags(FragmentedMp4Extractor source, int flags) {
        // Flags are combined by bitwise OR, so bits can only be added, never cleared: stored flags
        // 1 with flags 4 give 5. The source extractor itself is not changed.
        return new FragmentedMp4Extractor((Integer) field(source, "flags") | flags, (TimestampAdjuster) field(source, "timestampAdjuster"), (Track) field(source, "sideloadedTrack"), (List) field(source, "closedCaptionFormats"), (TrackOutput) field(source, "additionalEmsgTrackOutput"));
    }

    /** The extractor keeps these fields private in 2.19.1. */
    private static Object field(FragmentedMp4Extractor source, String name) {
        try {
            Field field = FragmentedMp4Extractor.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(source);
        } catch (ReflectiveOperationException e) {
            // A field that cannot be found or read surfaces as an unchecked IllegalStateException
            // wrapping the reflective cause.
            throw new IllegalStateException(e);
        }
    }
}
