/*
 * Turns an ExoPlayer Timeline.Window into a WindowInformation. createTimelineState delegates to
 * buildTimelineState, which returns a LiveWindowInformation for live windows and a BandwidthValue
 * otherwise. Each unset time is mapped to null or to a fallback before use, with an unset duration
 * becoming 0. For live windows, resolveLiveOffset computes an offset clamped to the window
 * duration. It uses the HLS playlist's hold-back values through resolveLiveEdge when the window
 * has an HLS manifest, and the window's default position otherwise.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.core.exoplayer.WindowSourceKt;
import com.bitmovin.player.core.media2.TimeConversionsKt;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.hls.HlsManifest;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import kotlin.ranges.RangesKt;

public final class TimelineStates {
    /**
     * The value -9223372036854775807 (Long.MIN_VALUE + 1) marks an unset time; the window's own
     * start is used when set, otherwise offset plus window.getPositionInFirstPeriodMs().
     */
    private static final long resolveStartPosition(Timeline.Window window, long offset) {
        Long startPosition = window.windowStartTimeMs;
        // The boxed value is set to null so the single fallback expression below handles the unset
        // case.
        if (!(startPosition.longValue() != -9223372036854775807L)) {
            startPosition = null;
        }
        return startPosition != null ? startPosition.longValue() : offset + window.getPositionInFirstPeriodMs();
    }

    public static final WindowInformation createTimelineState(Timeline.Window window) {
        return buildTimelineState(window);
    }

    /**
     * Picks the live edge distance from the playlist: null if the start offset is unset, the part
     * hold-back if both it and the part target duration are set, else the hold-back, else three
     * target durations. The result is passed through
     * millisToWholeSeconds.
     */
    private static final Long resolveLiveEdge(HlsMediaPlaylist playlist) {
        Long liveEdge;
        if (playlist.startOffsetUs == -9223372036854775807L) {
            liveEdge = null;
        } else {
            HlsMediaPlaylist.ServerControl timing = playlist.serverControl;
            long edgeOffset = timing.partHoldBackUs;
            // A part hold-back counts only when the part target duration is also set; if either is
            // unset, the plain hold-back is tried next.
            if (edgeOffset == -9223372036854775807L || playlist.partTargetDurationUs == -9223372036854775807L) {
                edgeOffset = timing.holdBackUs;
                if (edgeOffset == -9223372036854775807L) {
                    // Fallback when neither offset is given; e.g. a target duration of 6000 yields 18000 before
                    // conversion.
                    liveEdge = Long.valueOf(playlist.targetDurationUs * 3);
                } else {
                    liveEdge = Long.valueOf(edgeOffset);
                }
            } else {
                liveEdge = Long.valueOf(edgeOffset);
            }
        }
        if (liveEdge != null) {
            // One conversion applies to whichever of the three values was chosen.
            return Long.valueOf(TimeConversionsKt.millisToWholeSeconds(liveEdge.longValue()));
        }
        return null;
    }

    /**
     * Returns duration minus the live edge when the playlist gives one, else the default position,
     * else the full duration; an unset duration counts as 0.
     */
    private static final long resolveLiveOffset(Timeline.Window window) {
        Long durationValue = window.getDurationMs();
        boolean hasDuration = durationValue.longValue() != -9223372036854775807L;
        if (!hasDuration) {
            durationValue = null;
        }
        long duration = durationValue != null ? durationValue.longValue() : 0L;
        HlsManifest windowSource = WindowSourceKt.getSource(window);
        Long liveEdge = null;
        // A missing manifest or playlist leaves liveEdge null, which sends the method to the
        // default-position branch.
        HlsMediaPlaylist playlist = windowSource != null ? windowSource.mediaPlaylist : null;
        if (playlist != null) {
            liveEdge = resolveLiveEdge(playlist);
        }
        long liveOffset;
        if (liveEdge != null) {
            liveOffset = duration - liveEdge.longValue();
        } else {
            Long defaultPosition = window.getDefaultPositionMs();
            if (defaultPosition.longValue() == -9223372036854775807L) {
                defaultPosition = null;
            }
            liveOffset = defaultPosition != null ? defaultPosition.longValue() : duration;
        }
        // Clamping keeps the result inside the window. Duration 30000 with live edge 40000 gives
        // -10000, which is raised to 0; with an unset duration of 0, every result becomes 0.
        return RangesKt.coerceIn(liveOffset, 0L, duration);
    }

    private static final WindowInformation buildTimelineState(Timeline.Window window) {
        Long durationValue = window.getDurationMs();
        boolean hasDuration = durationValue.longValue() != -9223372036854775807L;
        if (!hasDuration) {
            durationValue = null;
        }
        long duration = durationValue != null ? durationValue.longValue() : 0L;
        // Subtracting the duration from window.getCurrentUnixTimeMs() gives the offset later used to derive the start
        // position.
        long offset = window.getCurrentUnixTimeMs() - duration;
        boolean isLive = window.isLive();
        // Worked case: current time 1000000 and duration 60000 give offset 940000; with the window
        // start unset and a position in the first period of 5000, the start is 945000.
        long startPosition = resolveStartPosition(window, offset);
        // Made by an identical call, so it always equals startPosition.
        long secondStartPosition = resolveStartPosition(window, offset);
        if (isLive) {
            // Recorded separately because the start positions always hold a number, even when the
            // window start is unset.
            boolean startUnset = window.windowStartTimeMs == -9223372036854775807L;
            Long liveValue = window.elapsedRealtimeEpochOffsetMs;
            if (!(liveValue.longValue() != -9223372036854775807L)) {
                liveValue = null;
            }
            long liveOffset = resolveLiveOffset(window);
            Long defaultPosition = window.getDefaultPositionMs();
            boolean hasDefaultPosition = defaultPosition.longValue() != -9223372036854775807L;
            if (!hasDefaultPosition) {
                defaultPosition = null;
            }
            // The last argument falls back to the duration when the default position is unset, the
            // same fallback resolveLiveOffset uses.
            return new LiveWindowInformation(startPosition, secondStartPosition, offset, startUnset, duration, liveValue, liveOffset, defaultPosition != null ? defaultPosition.longValue() : duration);
        }
        boolean startUnset = window.windowStartTimeMs == -9223372036854775807L;
        Long rawValue = window.elapsedRealtimeEpochOffsetMs;
        // Applies the same unset-to-null rule as the live branch, written with a boxed Boolean.
        Long value = Boolean.valueOf(rawValue.longValue() != -9223372036854775807L).booleanValue() ? rawValue : null;
        return new BandwidthValue(startPosition, secondStartPosition, offset, startUnset, duration, value);
    }
}
