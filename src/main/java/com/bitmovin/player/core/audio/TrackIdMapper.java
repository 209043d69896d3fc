package com.bitmovin.player.core.audio;

import i6.TrackGroup;

/**
 * Maps between track groups and their string names in both directions.
 */
public interface TrackIdMapper {
    String nameOf(TrackGroup trackGroup);

    TrackGroup trackOf(String str);
}
