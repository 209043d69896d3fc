/*
 * Static helpers over the engine's SequenceableLoaders: one maps a loader to its track type, and
 * two fold a list of loaders into the largest buffered position or the smallest next-load
 * position. Public methods only delegate to private ones. HLS track types are read through a Field
 * looked up once by reflection when the class initialises.
 */
package com.bitmovin.player.core.loading;

import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.chunk.ChunkSampleStream;

import java.util.List;

public final class TimelineUtils {
    public static final int getWindowIndex(SequenceableLoader item) {
        return getItemIndex(item);
    }

    public static final long getMaxEndTime(List list, long initial) {
        return computeMaxEndTime(list, initial);
    }

    private static final int getItemIndex(SequenceableLoader item) {
        if (item instanceof ChunkSampleStream) {
            return ((ChunkSampleStream<?>) item).primaryTrackType;
        }
        // HLS_WRAPPER is null when the HLS class or its field cannot be found, so HLS loaders then
        // fall through to -1 like any unknown type.
        if (HLS_WRAPPER != null && HLS_WRAPPER.getDeclaringClass().isInstance(item)) {
            return hlsTrackType(item);
        }
        return -1;
    }

    /** HlsSampleStreamWrapper is package-private in the engine; its track type is read reflectively. */
    private static final java.lang.reflect.Field HLS_WRAPPER = hlsTrackTypeField();

    private static java.lang.reflect.Field hlsTrackTypeField() {
        try {
            java.lang.reflect.Field field = Class.forName("com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper").getDeclaredField("trackType");
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static int hlsTrackType(SequenceableLoader item) {
        try {
            return HLS_WRAPPER.getInt(item);
        } catch (IllegalAccessException e) {
            return -1;
        }
    }

    public static final long getMinStartTime(List list, long initial) {
        return computeMinStartTime(list, initial);
    }

    private static final long computeMaxEndTime(List<? extends SequenceableLoader> list, long initial) {
        long maxTime = initial;
        for (SequenceableLoader item : list) {
            // Long.MIN_VALUE + 1 is the engine's unset-time marker and is skipped. Example:
            // initial 0 with positions 5000, unset and 8000 gives 8000; an empty list, or one
            // whose positions never exceed initial, gives unset.
            if (item.getBufferedPositionUs() != -9223372036854775807L) {
                maxTime = Math.max(maxTime, item.getBufferedPositionUs());
            }
        }
        return maxTime == initial ? -9223372036854775807L : maxTime;
    }

    private static final long computeMinStartTime(List<? extends SequenceableLoader> list, long initial) {
        long minTime = initial;
        for (SequenceableLoader item : list) {
            // Long.MIN_VALUE marks a loader with nothing left to load and is ignored; initial
            // 10000 with positions 4000 and Long.MIN_VALUE gives 4000, while positions all at or
            // above initial give Long.MIN_VALUE.
            if (item.getNextLoadPositionUs() != Long.MIN_VALUE) {
                minTime = Math.min(minTime, item.getNextLoadPositionUs());
            }
        }
        return minTime == initial ? Long.MIN_VALUE : minTime;
    }
}
