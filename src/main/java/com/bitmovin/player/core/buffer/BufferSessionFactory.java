/*
 * Dagger factory for BufferRangeUpdateService, which needs a source id, a ThumbnailComponent, a
 * ScopeProvider, a BufferRangeSource, a PlayerEngine, an EventEmitter3 and a PlayerModule. create
 * and the constructor only store the seven providers. get resolves every one of them on each call
 * and passes the values to newInstance, which constructs a new service. The wildcard provider
 * types accept a provider of any subtype of each dependency.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media2.PlayerModule;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BufferSessionFactory implements Factory<BufferRangeUpdateService> {
    /**
     * Supplies the source id, which is read again on every get.
     */
    private final Provider<String> sourceIdProvider;
    private final Provider<? extends ThumbnailComponent> thumbnailComponentProvider;
    private final Provider<? extends ScopeProvider> scopeProvider;
    private final Provider<? extends BufferRangeSource> bufferRangeSourceProvider;
    private final Provider<? extends PlayerEngine> playerEngineProvider;
    private final Provider<? extends EventEmitter3> eventEmitterProvider;
    private final Provider<? extends PlayerModule> playerModuleProvider;

    /**
     * The constructor resolves nothing, so creating the factory never triggers dependency
     * creation.
     */
    public BufferSessionFactory(Provider<String> sourceIdProvider,
                                Provider<? extends ThumbnailComponent> thumbnailComponentProvider,
                                Provider<? extends ScopeProvider> scopeProvider,
                                Provider<? extends BufferRangeSource> bufferRangeSourceProvider,
                                Provider<? extends PlayerEngine> playerEngineProvider,
                                Provider<? extends EventEmitter3> eventEmitterProvider,
                                Provider<? extends PlayerModule> playerModuleProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.thumbnailComponentProvider = thumbnailComponentProvider;
        this.scopeProvider = scopeProvider;
        this.bufferRangeSourceProvider = bufferRangeSourceProvider;
        this.playerEngineProvider = playerEngineProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.playerModuleProvider = playerModuleProvider;
    }

    /**
     * This parameter order is shared with get and with the BufferRangeUpdateService constructor;
     * reordering here requires the same change in both places.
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

    public static BufferSessionFactory create(Provider<String> sourceIdProvider,
                                              Provider<? extends ThumbnailComponent> thumbnailComponentProvider,
                                              Provider<? extends ScopeProvider> scopeProvider,
                                              Provider<? extends BufferRangeSource> bufferRangeSourceProvider,
                                              Provider<? extends PlayerEngine> playerEngineProvider,
                                              Provider<? extends EventEmitter3> eventEmitterProvider,
                                              Provider<? extends PlayerModule> playerModuleProvider) {
        return new BufferSessionFactory(sourceIdProvider, thumbnailComponentProvider, scopeProvider, bufferRangeSourceProvider, playerEngineProvider, eventEmitterProvider, playerModuleProvider);
    }

    @Override
    public BufferRangeUpdateService get() {
        // All seven providers are resolved before construction, in field order; if any provider
        // throws, newInstance is never reached and no service is built.
        return newInstance(sourceIdProvider.get(), thumbnailComponentProvider.get(), scopeProvider.get(), bufferRangeSourceProvider.get(), playerEngineProvider.get(), eventEmitterProvider.get(), playerModuleProvider.get());
    }
}
