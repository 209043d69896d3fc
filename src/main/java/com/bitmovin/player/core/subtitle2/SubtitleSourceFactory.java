/*
 * Interface whose single method builds a SubtitleSource from a list of track groups.
 */
package com.bitmovin.player.core.subtitle2;

import com.google.android.exoplayer2.Tracks;

import java.util.List;

public interface SubtitleSourceFactory {
    SubtitleSource createSources(List<Tracks.Group> externalTracks);
}
