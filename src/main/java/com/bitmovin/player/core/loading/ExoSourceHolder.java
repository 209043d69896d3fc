package com.bitmovin.player.core.loading;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;

/**
 * Exposes the wrapped DrmSessionManager alongside the DrmSessionManagerProvider contract.
 */
public interface ExoSourceHolder extends DrmSessionManagerProvider {
    DrmSessionManager getSource();
}
