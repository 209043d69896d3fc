/*
 * Supplies a source's SCTE metadata translator to the injection graph. It holds six providers, and
 * get resolves each once, in field order, and passes the values to newInstance, which calls the
 * translator constructor. Its argument order differs from the DASH translator factory: the source
 * id comes first, then the scope, so the two orders cannot be swapped without reordering.
 */
package com.bitmovin.player.core.metadata;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media2.TimedEventQueue;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new SCTE metadata translator for a source on each get call. Written for
 * the graph, as the factories beside it are.
 */
public final class DefaultScteMetadataTranslatorFactory implements Factory<DefaultScteMetadataTranslator> {
    private final Provider<String> sourceIdProvider;
    private final Provider<? extends ScopeProvider> scopeProvider;
    private final Provider<? extends ThumbnailComponent> storeProvider;
    private final Provider<? extends EventEmitter3> eventEmitterProvider;
    private final Provider<? extends PlayerEngine> exoPlayerProvider;
    /**
     * Named schedule here, but it has the same queue type the DASH factory takes.
     */
    private final Provider<? extends TimedEventQueue<MediaStream>> scheduleProvider;

    /**
     * The constructor and create take the same six providers, in the same order as the fields.
     */
    public DefaultScteMetadataTranslatorFactory(Provider<String> sourceIdProvider, Provider<? extends ScopeProvider> scopeProvider, Provider<? extends ThumbnailComponent> storeProvider, Provider<? extends EventEmitter3> eventEmitterProvider, Provider<? extends PlayerEngine> exoPlayerProvider, Provider<? extends TimedEventQueue<MediaStream>> scheduleProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.scheduleProvider = scheduleProvider;
    }

    @Override
    public DefaultScteMetadataTranslator get() {
        // Providers are resolved on each call. A provider that throws stops construction before
        // the translator exists.
        return newInstance(sourceIdProvider.get(), scopeProvider.get(), storeProvider.get(), eventEmitterProvider.get(), exoPlayerProvider.get(), scheduleProvider.get());
    }

    public static DefaultScteMetadataTranslatorFactory create(Provider<String> sourceIdProvider, Provider<? extends ScopeProvider> scopeProvider, Provider<? extends ThumbnailComponent> storeProvider, Provider<? extends EventEmitter3> eventEmitterProvider, Provider<? extends PlayerEngine> exoPlayerProvider, Provider<? extends TimedEventQueue<MediaStream>> scheduleProvider) {
        return new DefaultScteMetadataTranslatorFactory(sourceIdProvider, scopeProvider, storeProvider, eventEmitterProvider, exoPlayerProvider, scheduleProvider);
    }

    /**
     * The arguments are positional. Swapping sourceId and scope fails to compile only because
     * their types differ, so keep this order aligned with the translator.
     */
    public static DefaultScteMetadataTranslator newInstance(String sourceId, ScopeProvider scope, ThumbnailComponent store, EventEmitter3 eventEmitter, PlayerEngine exoPlayer, TimedEventQueue<MediaStream> schedule) {
        return new DefaultScteMetadataTranslator(sourceId, scope, store, eventEmitter, exoPlayer, schedule);
    }
}
