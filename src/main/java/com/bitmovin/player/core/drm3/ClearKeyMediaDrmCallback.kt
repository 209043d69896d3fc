/*
 * Answers ClearKey license requests locally, without a license server. The license JSON is built
 * once from the config with a placeholder key ID. Each key request then gets a copy of it with the
 * placeholder replaced by the first key ID parsed from that request.
 */
package com.bitmovin.player.core.drm3

import com.bitmovin.player.api.drm.ClearKeyConfig
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.MediaDrmCallback
import java.util.UUID

private const val KEY_ID_PLACEHOLDER = "{{BIT-PLACEHOLDER}}"

/**
 * [MediaDrmCallback] implementation that provides basic support for ClearKey.
 */
internal class ClearKeyMediaDrmCallback(clearKeyConfig: ClearKeyConfig) : MediaDrmCallback {

    /**
     * The template is serialized once at construction, so every key request only does a string
     * replacement.
     */
    private val licenseTemplate = clearKeyConfig.createLicenseJson(KEY_ID_PLACEHOLDER).toString()

    override fun executeProvisionRequest(uuid: UUID, request: ExoMediaDrm.ProvisionRequest): ByteArray {
        // Provisioning is not supported, so this always throws.
        throw UnsupportedOperationException()
    }

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        return licenseTemplate.replace(KEY_ID_PLACEHOLDER, request.extractKeyIds()).toByteArray()
    }
}
