package com.bitmovin.player.core.offline5;

import com.bitmovin.player.api.offline.DrmLicenseInformation;

/**
 * The offline DRM licence side: what a licence response holds.
 */
public interface OfflineCallback {
    DrmLicenseInformation getDrmLicenseInformation(byte[] licenseData);
}
