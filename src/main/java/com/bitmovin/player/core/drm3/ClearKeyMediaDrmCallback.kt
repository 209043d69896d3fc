package com.bitmovin.player.core.drm3

import com.bitmovin.player.api.drm.ClearKeyConfig
import j5.b0_2
import j5.i0_2
import java.util.UUID

/**
 * Marker inserted into the license template and later swapped for the key ID taken from each
 * request.
 */
private const val KEY_ID_PLACEHOLDER = "{{BIT-PLACEHOLDER}}"

/**
 * [i0_2] implementation that provides basic support for ClearKey.
 */
internal class ClearKeyMediaDrmCallback(clearKeyConfig: ClearKeyConfig) : i0_2 {

    /**
     * Built once per callback, so every license request reuses the same keys and only the key ID
     * changes.
     */
    private val licenseTemplate = clearKeyConfig.createLicenseJson(KEY_ID_PLACEHOLDER).toString()

    override fun a(uuid: UUID, request: b0_2.d_2): ByteArray {
        // Provisioning requests are not supported here.
        throw UnsupportedOperationException()
    }

    override fun b(uuid: UUID, request: b0_2.a_2): ByteArray {
        return licenseTemplate.replace(KEY_ID_PLACEHOLDER, request.extractKeyIds()).toByteArray()
    }
}
