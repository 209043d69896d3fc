package com.bitmovin.player.core.dash2;

/**
 * A segment base that knows its duration.
 */
public interface DurationProvider {
    long getDurationUs();
}
