package com.bitmovin.player.core.volume

/** Whether a cast session is established. */
val CastConnectionState.isConnected: Boolean
    get() = this == CastConnectionState.Connected

/** Whether a cast session is being established or is established. */
val CastConnectionState.isCastActive: Boolean
    get() = this != CastConnectionState.Disconnected

/** Whether playback runs on the cast receiver (the session is established). */
val CastConnectionState.isCasting: Boolean
    get() = this == CastConnectionState.Connected

/** The connection checks under the names their callers use. */
object PlaybackStateUtils {
    fun isConnecting(state: CastConnectionState): Boolean = state == CastConnectionState.Connecting

    fun isCasting(state: CastConnectionState): Boolean = state.isCasting

    fun isCastActive(state: CastConnectionState): Boolean = state.isCastActive
}
