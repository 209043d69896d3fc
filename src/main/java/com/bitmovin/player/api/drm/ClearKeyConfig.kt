package com.bitmovin.player.api.drm

/**
 * ClearKey DRM with the keys given here; no licence server is asked.
 */
class ClearKeyConfig(vararg val entries: ClearKeyConfigEntry) : DrmConfig(null)
