/*
 * Dagger factory that builds a new DefaultSubtitleMediaSourceFactory from a SourceEventListener
 * and a PlayerEngine every time get is called. Both providers are resolved in get, not in the
 * constructor, and passed to createInstance in that order; provide constructs the factory itself.
 */
package com.bitmovin.player.core.source;

import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.exoplayer.PlayerEngine;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackSelectorFactory implements Factory<DefaultSubtitleMediaSourceFactory> {
    private final Provider<SourceEventListener> sourceEventListenerProvider;

    private final Provider<PlayerEngine> playerEngineProvider;

    public TrackSelectorFactory(
            Provider<SourceEventListener> sourceEventListenerProvider,
            Provider<PlayerEngine> playerEngineProvider) {
        this.sourceEventListenerProvider = sourceEventListenerProvider;
        this.playerEngineProvider = playerEngineProvider;
    }

    public static DefaultSubtitleMediaSourceFactory createInstance(
            SourceEventListener sourceEventListener, PlayerEngine playerEngine) {
        // Argument order mirrors the DefaultSubtitleMediaSourceFactory constructor: listener
        // first, engine second.
        return new DefaultSubtitleMediaSourceFactory(sourceEventListener, playerEngine);
    }

    public static TrackSelectorFactory provide(
            Provider<SourceEventListener> sourceEventListenerProvider,
            Provider<PlayerEngine> playerEngineProvider) {
        return new TrackSelectorFactory(sourceEventListenerProvider, playerEngineProvider);
    }

    @Override
    public DefaultSubtitleMediaSourceFactory get() {
        // No instance is kept, so two get calls yield two separate
        // DefaultSubtitleMediaSourceFactory objects.
        return createInstance(this.sourceEventListenerProvider.get(), this.playerEngineProvider.get());
    }
}
