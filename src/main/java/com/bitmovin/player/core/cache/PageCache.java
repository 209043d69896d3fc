/*
 * Maps integer keys to ExoPlayer media period ids. The method a stores an id, replacing any
 * earlier id for that key, and l returns the id or null.
 */
package com.bitmovin.player.core.cache;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;

public final class PageCache {
    private final HashMap<Integer, MediaSource.MediaPeriodId> entries = new HashMap<>();

    public void a(int i, MediaSource.MediaPeriodId mediaPeriodId) {
        this.entries.put(i, mediaPeriodId);
    }

    public MediaSource.MediaPeriodId l(int i) {
        return this.entries.get(Integer.valueOf(i));
    }
}
