package com.bitmovin.player.core.drm2;

import com.bitmovin.player.api.drm.DrmConfig;

public final class DrmConfigMapper {
    public static final DrmRequestParams toRequestParams(DrmConfig drmConfig) {
        return mapConfig(drmConfig);
    }

    /**
     * Copies only the URL, headers and scheme UUID from the config.
     */
    private static final DrmRequestParams mapConfig(DrmConfig drmConfig) {
        return new DrmRequestParams(drmConfig.getLicenseUrl(), drmConfig.getHttpHeaders(),
                drmConfig.getUuid());
    }
}
