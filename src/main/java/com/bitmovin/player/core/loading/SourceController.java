/*
 * Contract for preparing, replacing, releasing and clearing media sources, together with the
 * periods and track selections tied to them by an Object id, and for setting a set of formats.
 * Disposal comes from Disposable.
 */
package com.bitmovin.player.core.loading;

import com.bitmovin.player.base.internal.Disposable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.Set;

public interface SourceController extends Disposable {
    void clear();

    void prepareSource(MediaSource mediaSource);

    void prepareSourceWithTimeline(MediaSource mediaSource, Timeline timeline);

    void prepareTracks(Object id, ExoTrackSelection[] trackGroups);

    void releaseSource(MediaSource mediaSource);

    void replaceSource(Object id, MediaPeriod mediaSource);

    void setMediaItems(Set<Format> list);
}
