/*
 * Builds SourceTimelineListener objects for one source. get reads a source id, a ComponentRegistry
 * store and a player engine from their providers and hands them, in that order, to newInstance and
 * on to the constructor. The source id is resolved at each get, so the id bound in the graph at
 * that time is the one used.
 */
package com.bitmovin.player.core.time;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for SourceTimelineListener; get builds a new instance on every call.
 */
public final class SourceTimelineListenerFactory implements Factory<com.bitmovin.player.core.playback2.SourceTimelineListener> {
    /**
     * String is final, so this wildcard accepts only a Provider<String>. The id is passed through
     * as is, with no check for null or empty.
     */
    private final Provider<? extends String> sourceIdProvider;
    private final Provider<? extends com.bitmovin.player.core.di.ComponentRegistry> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;

    public SourceTimelineListenerFactory(Provider<? extends String> sourceIdProvider, Provider<? extends com.bitmovin.player.core.di.ComponentRegistry> storeProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    public static com.bitmovin.player.core.playback2.SourceTimelineListener newInstance(String sourceId, com.bitmovin.player.core.di.ComponentRegistry store, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer) {
        return new com.bitmovin.player.core.playback2.SourceTimelineListener(sourceId, store, exoPlayer);
    }

    public static SourceTimelineListenerFactory create(Provider<? extends String> sourceIdProvider, Provider<? extends com.bitmovin.player.core.di.ComponentRegistry> storeProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider) {
        return new SourceTimelineListenerFactory(sourceIdProvider, storeProvider, exoPlayerProvider);
    }

    @Override
    public com.bitmovin.player.core.playback2.SourceTimelineListener get() {
        // Passes the id first, then the store, then the engine, matching the constructor's
        // parameter order.
        return newInstance(sourceIdProvider.get(), storeProvider.get(), exoPlayerProvider.get());
    }
}
