package com.bitmovin.player.api.deficiency.exception

/**
 * Thrown when the DRM of an offline content is not supported (only Widevine is), or the device
 * cannot handle it ([cause] is then the engine's error).
 */
public class UnsupportedDrmException : Exception {
    constructor(message: String) : super(message)

    constructor(cause: Throwable?) : super(cause)
}
