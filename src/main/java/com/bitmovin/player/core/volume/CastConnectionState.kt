package com.bitmovin.player.core.volume

/** State of the connection to a cast receiver. */
enum class CastConnectionState {
    Disconnected,
    Connecting,
    Connected,
}
