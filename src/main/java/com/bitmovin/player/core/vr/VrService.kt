package com.bitmovin.player.core.vr

/**
 * A player session's VR handling, released when the session ends.
 */
internal interface VrService {
    fun destroy()
}
