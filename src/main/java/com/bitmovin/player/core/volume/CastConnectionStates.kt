package com.bitmovin.player.core.volume

/** Whether a cast session is established. */
val CastConnectionState.isConnected: Boolean
    get() = this == CastConnectionState.Connected
