package com.bitmovin.player.core.di

/**
 * Store wrapper that registers the given playback state and exposes it.
 */
class PlaybackStateStore internal constructor(
    private val store: CastSessionStore,
    playbackState: PlaybackState,
) : PlaybackComponent, CastSessionStore by store {
    /**
     * Registration happens at construction, so a second wrapper over the same store throws
     * StateAlreadyRegisteredException.
     */
    init {
        store.addState(playbackState)
    }

    /**
     * Looked up on every read, so after removal this throws StateNotFoundException instead of
     * returning a stale state.
     */
    override fun getPlaybackState(): PlaybackState =
        store.resolve(PlaybackState::class, null)
}
