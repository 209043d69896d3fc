/*
 * Dagger factory that assembles a MediaSourceStateAggregator from eight injected dependencies, one
 * of them a plain String. The constructor only stores Providers; get() resolves all eight at call
 * time and passes them through newInstance, so each call builds a new aggregator. create is the
 * static entry point that wraps the providers, and newInstance lets code that already holds
 * resolved values build the aggregator without any Provider.
 */
package com.bitmovin.player.core.loading;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.buffer.BufferFlusher;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.PlayerListener;
import com.bitmovin.player.core.quality2.TrackSelectionCallback;
import com.bitmovin.player.core.quality2.TrackSelectionListener;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class ScopedSourceFactory implements Factory<MediaSourceStateAggregator> {
    /**
     * The only dependency of a plain library type; its value is passed through as the aggregator's
     * first constructor argument.
     */
    private final Provider<String> tag;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<ThumbnailComponent> networkConfig;
    private final Provider<PlayerEngine> clock;
    private final Provider<PlayerListener> loadErrorPolicy;
    private final Provider<TrackSelectionListener> mediaSourceRegistry;
    private final Provider<BufferFlusher> eventStore;
    private final Provider<TrackSelectionCallback> mediaSourceFactory;

    public ScopedSourceFactory(
        Provider<String> tag,
        Provider<ScopeProvider> scopeProvider,
        Provider<ThumbnailComponent> networkConfig,
        Provider<PlayerEngine> clock,
        Provider<PlayerListener> loadErrorPolicy,
        Provider<TrackSelectionListener> mediaSourceRegistry,
        Provider<BufferFlusher> eventStore,
        Provider<TrackSelectionCallback> mediaSourceFactory
    ) {
        this.tag = tag;
        this.scopeProvider = scopeProvider;
        this.networkConfig = networkConfig;
        this.clock = clock;
        this.loadErrorPolicy = loadErrorPolicy;
        this.mediaSourceRegistry = mediaSourceRegistry;
        this.eventStore = eventStore;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    @Override
    public MediaSourceStateAggregator get() {
        // Each Provider.get() runs on every call, in argument order, before the aggregator is
        // constructed; a Provider that throws stops construction at that point.
        return newInstance(
            this.tag.get(),
            this.scopeProvider.get(),
            this.networkConfig.get(),
            this.clock.get(),
            this.loadErrorPolicy.get(),
            this.mediaSourceRegistry.get(),
            this.eventStore.get(),
            this.mediaSourceFactory.get()
        );
    }

    /**
     * Only wraps the eight providers; nothing is resolved until get() is called.
     */
    public static ScopedSourceFactory create(
        Provider<String> tag,
        Provider<ScopeProvider> scopeProvider,
        Provider<ThumbnailComponent> networkConfig,
        Provider<PlayerEngine> clock,
        Provider<PlayerListener> loadErrorPolicy,
        Provider<TrackSelectionListener> mediaSourceRegistry,
        Provider<BufferFlusher> eventStore,
        Provider<TrackSelectionCallback> mediaSourceFactory
    ) {
        return new ScopedSourceFactory(
            tag,
            scopeProvider,
            networkConfig,
            clock,
            loadErrorPolicy,
            mediaSourceRegistry,
            eventStore,
            mediaSourceFactory
        );
    }

    /**
     * Builds the aggregator directly from resolved values; get() delegates here so both
     * construction paths pass the arguments in the same order.
     */
    public static MediaSourceStateAggregator newInstance(
        String tag,
        ScopeProvider scopeProvider,
        ThumbnailComponent networkConfig,
        PlayerEngine clock,
        PlayerListener loadErrorPolicy,
        TrackSelectionListener mediaSourceRegistry,
        BufferFlusher eventStore,
        TrackSelectionCallback mediaSourceFactory
    ) {
        return new MediaSourceStateAggregator(
            tag,
            scopeProvider,
            networkConfig,
            clock,
            loadErrorPolicy,
            mediaSourceRegistry,
            eventStore,
            mediaSourceFactory
        );
    }
}
