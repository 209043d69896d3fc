/*
 * Converts in both directions between an ExoPlayer track group and a string name.
 */
package com.bitmovin.player.core.audio;

import com.google.android.exoplayer2.source.TrackGroup;

public interface TrackIdMapper {
    String nameOf(TrackGroup trackGroup);

    TrackGroup trackOf(String str);
}
