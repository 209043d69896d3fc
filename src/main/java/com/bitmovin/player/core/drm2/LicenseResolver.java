package com.bitmovin.player.core.drm2;

import com.bitmovin.player.core.playback.InternalSource;

import com.google.android.exoplayer2.drm.DrmSessionManager;

/**
 * Maps a source to its DrmSessionManager.
 */
public interface LicenseResolver {
    DrmSessionManager resolve(InternalSource internalSource);
}
