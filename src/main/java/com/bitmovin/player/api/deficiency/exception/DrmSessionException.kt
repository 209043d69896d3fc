package com.bitmovin.player.api.deficiency.exception

/**
 * Thrown when the DRM session of an offline content fails; [cause] is the engine's session error.
 */
public class DrmSessionException(cause: Throwable?) : Exception(cause)
