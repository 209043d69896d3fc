package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media2.PlayerModule;

/**
 * Injection factory for BufferRangeUpdateService, which takes seven dependencies.
 */
public final class BufferSessionFactory implements kg.b_2<BufferRangeUpdateService> {
    private final uh.a_2<String> sourceIdProvider;
    private final uh.a_2<ThumbnailComponent> thumbnailComponentProvider;
    private final uh.a_2<ScopeProvider> scopeProvider;
    private final uh.a_2<BufferRangeSource> bufferRangeSourceProvider;
    private final uh.a_2<PlayerEngine> playerEngineProvider;
    private final uh.a_2<EventEmitter3> eventEmitterProvider;
    private final uh.a_2<PlayerModule> playerModuleProvider;

    public BufferSessionFactory(uh.a_2<String> sourceIdProvider,
                                uh.a_2<ThumbnailComponent> thumbnailComponentProvider,
                                uh.a_2<ScopeProvider> scopeProvider,
                                uh.a_2<BufferRangeSource> bufferRangeSourceProvider,
                                uh.a_2<PlayerEngine> playerEngineProvider,
                                uh.a_2<EventEmitter3> eventEmitterProvider,
                                uh.a_2<PlayerModule> playerModuleProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.thumbnailComponentProvider = thumbnailComponentProvider;
        this.scopeProvider = scopeProvider;
        this.bufferRangeSourceProvider = bufferRangeSourceProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.playerModuleProvider = playerModuleProvider;
    }

    /**
     * The argument order must match the service constructor. Two consecutive String-free parameter
     * pairs of the same kinds are not involved here, but reordering providers in create or get
     * would still wire the wrong dependency where the types coincide.
     */
    public static BufferRangeUpdateService newInstance(String sourceId,
                                                       ThumbnailComponent thumbnailComponent,
                                                       ScopeProvider scopeProvider,
                                                       BufferRangeSource bufferRangeSource,
                                                       PlayerEngine playerEngine,
                                                       EventEmitter3 eventEmitter,
                                                       PlayerModule playerModule) {
        return new BufferRangeUpdateService(sourceId, thumbnailComponent, scopeProvider, bufferRangeSource, playerEngine, eventEmitter, playerModule);
    }

    public static BufferSessionFactory create(uh.a_2<String> sourceIdProvider,
                                              uh.a_2<ThumbnailComponent> thumbnailComponentProvider,
                                              uh.a_2<ScopeProvider> scopeProvider,
                                              uh.a_2<BufferRangeSource> bufferRangeSourceProvider,
                                              uh.a_2<PlayerEngine> playerEngineProvider,
                                              uh.a_2<EventEmitter3> eventEmitterProvider,
                                              uh.a_2<PlayerModule> playerModuleProvider) {
        return new BufferSessionFactory(sourceIdProvider, thumbnailComponentProvider, scopeProvider, bufferRangeSourceProvider, playerEngineProvider, eventEmitterProvider, playerModuleProvider);
    }

    @Override
    public BufferRangeUpdateService get() {
        // Every provider is resolved on each call, so there is no caching and each call gives a
        // new service.
        return newInstance(sourceIdProvider.get(), thumbnailComponentProvider.get(), scopeProvider.get(), bufferRangeSourceProvider.get(), playerEngineProvider.get(), eventEmitterProvider.get(), playerModuleProvider.get());
    }
}
