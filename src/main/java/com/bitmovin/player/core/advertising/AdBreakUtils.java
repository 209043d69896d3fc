/*
 * Answers two playhead questions about an ad item, both false when its start time resolves to
 * null: whether the current time has reached that start, and whether it lies within the item's
 * preload offset before it.
 */
package com.bitmovin.player.core.advertising;

public final class AdBreakUtils {
    private static final boolean isAdAtTime(AdItemState adItemState, double currentTime, Double contentTime) {
        Double startTime = adItemState.getStartTimeFor(contentTime);
        return startTime != null && currentTime >= startTime.doubleValue();
    }

    private static final boolean isAdNearStart(AdItemState adItemState, double currentTime, Double contentTime) {
        Double startTime = adItemState.getStartTimeFor(contentTime);
        // With a start of 30 and a preload offset of 5, a current time of 26 passes here but fails
        // isAdAtTime.
        return startTime != null && currentTime >= startTime.doubleValue() - adItemState.getAdItem().getPreloadOffset();
    }

    public static final boolean isAdBreakFinished(AdItemState adItemState, double currentTime, Double contentTime) {
        return isAdAtTime(adItemState, currentTime, contentTime);
    }

    public static final boolean isAdBreakStarted(AdItemState adItemState, double currentTime, Double contentTime) {
        return isAdNearStart(adItemState, currentTime, contentTime);
    }
}
