package com.bitmovin.player.core.dash2;

/**
 * A segment base that knows the availabilityTimeOffset it was parsed with.
 */
public interface AvailabilityTimeOffsetProvider {
    long getAvailabilityTimeOffset();
}
