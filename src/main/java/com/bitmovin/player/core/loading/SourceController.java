package com.bitmovin.player.core.loading;

import com.bitmovin.player.base.internal.Disposable;
import com.google.android.exoplayer2.a4_2;
import com.google.android.exoplayer2.n1_2;

import java.util.List;

/**
 * Source operations on the playback engine; disposal comes from Disposable.
 */
public interface SourceController extends Disposable {
    void clear();

    void prepareSource(i6.a0 mediaSource);

    void prepareSourceWithTimeline(i6.a0 mediaSource, a4_2 timeline);

    void prepareTracks(Object id, e7.s_2[] trackGroups);

    void releaseSource(i6.a0 mediaSource);

    void replaceSource(Object id, i6.y_2 mediaSource);

    void setMediaItems(List<n1_2> list);
}
