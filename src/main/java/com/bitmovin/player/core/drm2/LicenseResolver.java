package com.bitmovin.player.core.drm2;

import com.bitmovin.player.core.playback.InternalSource;

import j5.v_2;

/**
 * Maps a source to its v_2 value.
 */
public interface LicenseResolver {
    v_2 resolve(InternalSource internalSource);
}
