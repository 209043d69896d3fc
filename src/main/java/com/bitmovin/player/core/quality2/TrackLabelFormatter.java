package com.bitmovin.player.core.quality2;

import com.google.android.exoplayer2.Format;

/**
 * Turns an ExoPlayer Format into a label string.
 */
public interface TrackLabelFormatter {
    String format(Format format);
}
