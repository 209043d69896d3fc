package com.bitmovin.player.core.drm2

import java.util.UUID

/**
 * What a licence request is made of; equal params share one kept-alive DRM session manager.
 */
internal data class DrmRequestParams(
    val url: String?,
    val headers: Map<String, String>?,
    val uuid: UUID,
)
