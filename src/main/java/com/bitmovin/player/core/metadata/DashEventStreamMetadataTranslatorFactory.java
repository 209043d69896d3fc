/*
 * Supplies a source's DASH event stream metadata translator to the injection graph. Six providers
 * are held unresolved, and get reads each once, in field order, and passes the values to
 * newInstance, which calls the translator constructor. The scope provider comes first here, unlike
 * the SCTE factory beside it, where the source id leads.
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
 * Factory that builds a new DASH event stream metadata translator on each get call. Written for
 * the graph, as the factories beside it are.
 */
public final class DashEventStreamMetadataTranslatorFactory implements Factory<DashEventStreamMetadataTranslator> {
    private final Provider<? extends ScopeProvider> scopeProvider;
    /**
     * The source id goes to the translator as its second argument and is passed through without
     * checks.
     */
    private final Provider<String> sourceIdProvider;
    private final Provider<? extends ThumbnailComponent> storeProvider;
    private final Provider<? extends EventEmitter3> eventEmitterProvider;
    private final Provider<? extends PlayerEngine> exoPlayerProvider;
    /**
     * The queue's element type must be MediaStream to match the translator constructor.
     */
    private final Provider<? extends TimedEventQueue<MediaStream>> eventQueueProvider;

    /**
     * The parameter order matches the fields and the order get uses. The wildcard bounds let
     * providers of subtypes be passed in.
     */
    public DashEventStreamMetadataTranslatorFactory(Provider<? extends ScopeProvider> scopeProvider, Provider<String> sourceIdProvider,
            Provider<? extends ThumbnailComponent> storeProvider, Provider<? extends EventEmitter3> eventEmitterProvider,
            Provider<? extends PlayerEngine> exoPlayerProvider, Provider<? extends TimedEventQueue<MediaStream>> eventQueueProvider) {
        this.scopeProvider = scopeProvider;
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.eventQueueProvider = eventQueueProvider;
    }

    @Override
    public DashEventStreamMetadataTranslator get() {
        // No value is cached, so each call queries all six providers again and builds a new
        // translator.
        return newInstance(scopeProvider.get(), sourceIdProvider.get(), storeProvider.get(), eventEmitterProvider.get(),
                exoPlayerProvider.get(), eventQueueProvider.get());
    }

    public static DashEventStreamMetadataTranslatorFactory create(Provider<? extends ScopeProvider> scopeProvider,
            Provider<String> sourceIdProvider, Provider<? extends ThumbnailComponent> storeProvider,
            Provider<? extends EventEmitter3> eventEmitterProvider, Provider<? extends PlayerEngine> exoPlayerProvider,
            Provider<? extends TimedEventQueue<MediaStream>> eventQueueProvider) {
        return new DashEventStreamMetadataTranslatorFactory(scopeProvider, sourceIdProvider, storeProvider,
                eventEmitterProvider, exoPlayerProvider, eventQueueProvider);
    }

    /**
     * Builds the translator directly from resolved values, for callers that already hold them. The
     * arguments go to the constructor unchanged.
     */
    public static DashEventStreamMetadataTranslator newInstance(ScopeProvider scopeProvider, String sourceId,
            ThumbnailComponent store, EventEmitter3 eventEmitter, PlayerEngine exoPlayer,
            TimedEventQueue<MediaStream> eventQueue) {
        return new DashEventStreamMetadataTranslator(scopeProvider, sourceId, store, eventEmitter, exoPlayer, eventQueue);
    }
}
