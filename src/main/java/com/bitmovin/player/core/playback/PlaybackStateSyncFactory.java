/*
 * Builds a PlaybackStateSync for the injection graph from a SessionComponent store, an event
 * emitter and the PlayerEngine. Construction only stores the three providers, and get resolves
 * them when it is called. get hands the values, through the static newInstance, to the constructor
 * in the same order. create mirrors the constructor, and newInstance lets callers that already
 * hold the values build the sync without providers.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for PlaybackStateSync; get builds a new instance on every call.
 */
public final class PlaybackStateSyncFactory implements Factory<com.bitmovin.player.core.playback.PlaybackStateSync> {
    /**
     * Held unresolved, in the order the sync's constructor takes them.
     */
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;

    public PlaybackStateSyncFactory(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    /**
     * Static, so it needs no factory instance.
     */
    public static com.bitmovin.player.core.playback.PlaybackStateSync newInstance(com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer) {
        return new com.bitmovin.player.core.playback.PlaybackStateSync(store, eventEmitter, exoPlayer);
    }

    public static PlaybackStateSyncFactory create(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        return new PlaybackStateSyncFactory(storeProvider, eventEmitterProvider, exoPlayerProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.PlaybackStateSync get() {
        // The arguments are evaluated left to right: store, then emitter, then engine. Each call
        // yields a new PlaybackStateSync.
        return newInstance(storeProvider.get(), eventEmitterProvider.get(), exoPlayerProvider.get());
    }
}
