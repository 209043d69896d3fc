/*
 * Holds one TrackingDrmSessionManager per DrmRequestParams derived from a DrmConfig, so configs
 * mapping to equal params share a manager. putSessionManager prepares a manager before storing it
 * and rejects a second entry for the same params. releaseAll releases each manager's tracked
 * sessions and the manager itself, then empties the map.
 */
package com.bitmovin.player.core.drm2

import android.os.Build
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.google.android.exoplayer2.drm.DrmSessionManager

internal class DrmSessionManagerCache {
    private val sessionManagers: MutableMap<DrmRequestParams, TrackingDrmSessionManager> = mutableMapOf()

    fun getSessionManager(drmConfig: DrmConfig): DrmSessionManager? {
        return sessionManagers[DrmConfigMapper.toRequestParams(drmConfig)]
    }

    fun releaseAll() {
        if (EnvironmentUtil.getBuildSdkInt() < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return
        }

        sessionManagers.apply {
            forEach { it.value.releaseSessions() }
            clear()
        }
    }

    fun putSessionManager(drmConfig: DrmConfig, drmSessionManager: TrackingDrmSessionManager) {
        check(sessionManagers[DrmConfigMapper.toRequestParams(drmConfig)] == null) {
            "drm session manager already present for this config."
        }

        drmSessionManager.prepare()
        sessionManagers[DrmConfigMapper.toRequestParams(drmConfig)] = drmSessionManager
    }
}
