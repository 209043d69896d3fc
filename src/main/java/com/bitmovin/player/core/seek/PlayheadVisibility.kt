package com.bitmovin.player.core.seek

/**
 * Whether a seek was asked for through the public API or started by the player itself.
 */
enum class PlayheadVisibility {
    Public,
    Internal,
}
