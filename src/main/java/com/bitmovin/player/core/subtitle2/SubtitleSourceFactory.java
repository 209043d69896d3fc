package com.bitmovin.player.core.subtitle2;

import com.google.android.exoplayer2.f4_2;

import java.util.List;

public interface SubtitleSourceFactory {
    /**
     * Builds one subtitle source from the given external track list.
     */
    SubtitleSource createSources(List<f4_2.a_2> externalTracks);
}
