package com.bitmovin.player.core.di

/**
 * Store wrapper that registers the given player state and exposes it.
 */
class PlayerStateStore(
    private val store: ComponentRegistry,
    playerState: PlayerState,
) : CastSessionStore, ComponentRegistry by store {
    /**
     * Throws if a PlayerState with the same id is already in the store.
     */
    init {
        store.addState(playerState)
    }

    /**
     * Resolved with a null id, so it matches only a state registered with a null id.
     */
    override val playerState: PlayerState
        get() = store.resolve(PlayerState::class, null)
}
