package com.bitmovin.player.core.di

/**
 * The registry of one player session together with its player-wide state.
 */
interface CastSessionStore : ComponentRegistry {
    val playerState: PlayerState

    /** The player-wide state (volumes, cast connection) under the names its readers use. */
    val state: PlayerState get() = playerState
    val cast: PlayerState get() = playerState
    val castSession: PlayerState get() = playerState
}
