package com.bitmovin.player.core.volume

/** Whether a cast session is established. */
val CastConnectionState.isConnected: Boolean
    get() = this == CastConnectionState.Connected

/** Whether a cast session is being established or is established. */
val CastConnectionState.isCastActive: Boolean
    get() = this != CastConnectionState.Disconnected
