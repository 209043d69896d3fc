package com.bitmovin.player.core.quality2;

import com.google.android.exoplayer2.n1_2;

/**
 * Turns a track format into a display label.
 */
public interface TrackLabelFormatter {
    String format(n1_2 format);
}
