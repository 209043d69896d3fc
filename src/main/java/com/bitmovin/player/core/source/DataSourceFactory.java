/*
 * Contract with a single method that turns a DrmSessionManagerProvider into a MediaSource.
 */
package com.bitmovin.player.core.source;

import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.source.MediaSource;

public interface DataSourceFactory {
    MediaSource create(DrmSessionManagerProvider item);
}
