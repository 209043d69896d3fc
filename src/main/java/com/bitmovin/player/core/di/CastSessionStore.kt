package com.bitmovin.player.core.di

/**
 * The registry of one player session together with its player-wide state.
 */
interface CastSessionStore : ComponentRegistry {
    val playerState: PlayerState
}
