/*
 * Builds DurationProcessor objects for the dependency graph from three providers: a scope
 * provider, a ThumbnailComponent passed as sourceStore, and an EventEmitter3. The providers stay
 * unused until get, which fetches one value from each and hands them in that order to newInstance.
 * newInstance then calls the DurationProcessor constructor with those values.
 */
package com.bitmovin.player.core.time;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for DurationProcessor; get builds a new instance on every call.
 */
public final class DurationProcessorFactory implements Factory<com.bitmovin.player.core.playback2.DurationProcessor> {
    private final Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.di.ThumbnailComponent> sourceStoreProvider;
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter3> eventEmitterProvider;

    public DurationProcessorFactory(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.ThumbnailComponent> sourceStoreProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter3> eventEmitterProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.sourceStoreProvider = sourceStoreProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    /**
     * Forwards the three values by position to the constructor with no checks. Callers that
     * already hold the dependencies can use it without providers.
     */
    public static com.bitmovin.player.core.playback2.DurationProcessor newInstance(com.bitmovin.player.base.internal.util.ScopeProvider scopeProvider, com.bitmovin.player.core.di.ThumbnailComponent sourceStore, com.bitmovin.player.core.events.EventEmitter3 eventEmitter) {
        return new com.bitmovin.player.core.playback2.DurationProcessor(scopeProvider, sourceStore, eventEmitter);
    }

    public static DurationProcessorFactory create(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.ThumbnailComponent> sourceStoreProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter3> eventEmitterProvider) {
        return new DurationProcessorFactory(scopeProviderProvider, sourceStoreProvider, eventEmitterProvider);
    }

    @Override
    public com.bitmovin.player.core.playback2.DurationProcessor get() {
        // The three providers are asked again on each call, so a later get sees whatever they
        // return at that moment.
        return newInstance(scopeProviderProvider.get(), sourceStoreProvider.get(), eventEmitterProvider.get());
    }
}
