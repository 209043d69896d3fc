/*
 * Supplies the metadata service to the injection graph. Unlike the two translator factories, it
 * takes no source id. It holds five providers, including a source provider and the player's event
 * emitter rather than a source emitter, and get resolves them in field order for newInstance.
 */
package com.bitmovin.player.core.metadata;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.SessionComponent;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.playback.SourceProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new metadata service (`DefaultMetadataService`, the graph's
 * `MetadataService`) on each get call. Written for the graph, as the factories beside it are.
 */
public final class MetadataServiceFactory implements Factory<DefaultMetadataService> {
    private final Provider<? extends ScopeProvider> scopeProvider;
    /**
     * The store is typed as SessionComponent, where the translator factories use
     * ThumbnailComponent.
     */
    private final Provider<? extends SessionComponent> storeProvider;
    private final Provider<? extends EventEmitter2> eventEmitterProvider;
    /**
     * Provides the source provider the service is built with; the doubled name follows the
     * provider-of pattern.
     */
    private final Provider<? extends SourceProvider> sourceProviderProvider;
    private final Provider<? extends PlayerEngine> exoPlayerProvider;

    public MetadataServiceFactory(Provider<? extends ScopeProvider> scopeProvider, Provider<? extends SessionComponent> storeProvider, Provider<? extends EventEmitter2> eventEmitterProvider, Provider<? extends SourceProvider> sourceProviderProvider, Provider<? extends PlayerEngine> exoPlayerProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    @Override
    public DefaultMetadataService get() {
        // Each call resolves all five providers and builds a separate service; nothing is cached
        // here.
        return newInstance(scopeProvider.get(), storeProvider.get(), eventEmitterProvider.get(), sourceProviderProvider.get(), exoPlayerProvider.get());
    }

    /**
     * Static twin of the constructor, with the same parameter order.
     */
    public static MetadataServiceFactory create(Provider<? extends ScopeProvider> scopeProvider, Provider<? extends SessionComponent> storeProvider, Provider<? extends EventEmitter2> eventEmitterProvider, Provider<? extends SourceProvider> sourceProviderProvider, Provider<? extends PlayerEngine> exoPlayerProvider) {
        return new MetadataServiceFactory(scopeProvider, storeProvider, eventEmitterProvider, sourceProviderProvider, exoPlayerProvider);
    }

    /**
     * Builds the service from resolved values, in the constructor's order.
     */
    public static DefaultMetadataService newInstance(ScopeProvider scope, SessionComponent store, EventEmitter2 eventEmitter, SourceProvider sourceProvider, PlayerEngine exoPlayer) {
        return new DefaultMetadataService(scope, store, eventEmitter, sourceProvider, exoPlayer);
    }
}
