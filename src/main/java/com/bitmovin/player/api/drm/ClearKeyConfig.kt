package com.bitmovin.player.api.drm

import com.google.android.exoplayer2.C

/**
 * ClearKey DRM with the keys given here; no licence server is asked.
 */
class ClearKeyConfig(vararg val entries: ClearKeyConfigEntry) : DrmConfig(null, C.CLEARKEY_UUID)
