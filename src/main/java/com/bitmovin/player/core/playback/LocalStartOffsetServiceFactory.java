/*
 * Builds a LocalStartOffsetService for the injection graph from six dependencies: a
 * SessionComponent store, a SourceProvider, a ScopeProvider, a TimeShiftProvider, a
 * PositionListener and a TimeShiftSource. The constructor and create only keep the providers. get
 * resolves every one of them when it is called and passes the values to the static newInstance.
 * newInstance forwards them to the service's constructor in the order they are declared, and
 * callers that already hold the resolved values can call it directly.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for LocalStartOffsetService; get builds a new instance on every call.
 */
public final class LocalStartOffsetServiceFactory implements Factory<com.bitmovin.player.core.playback.LocalStartOffsetService> {
    /**
     * The six providers are kept unresolved, in the order the service's constructor takes them.
     * That order has to stay aligned across the fields, the constructor, create, newInstance and
     * get.
     */
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider;
    private final Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.TimeShiftProvider> timeShiftServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.PositionListener> seekServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.TimeShiftSource> liveEdgeProviderProvider;

    public LocalStartOffsetServiceFactory(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.playback.TimeShiftProvider> timeShiftServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.PositionListener> seekServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeShiftSource> liveEdgeProviderProvider) {
        this.storeProvider = storeProvider;
        this.sourceProviderProvider = sourceProviderProvider;
        this.scopeProviderProvider = scopeProviderProvider;
        this.timeShiftServiceProvider = timeShiftServiceProvider;
        this.seekServiceProvider = seekServiceProvider;
        this.liveEdgeProviderProvider = liveEdgeProviderProvider;
    }

    /**
     * Static, so code that already holds resolved values can build the service without a factory
     * instance. The arguments reach the constructor unchanged and in the same order.
     */
    public static com.bitmovin.player.core.playback.LocalStartOffsetService newInstance(com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.playback.SourceProvider sourceProvider, com.bitmovin.player.base.internal.util.ScopeProvider scopeProvider, com.bitmovin.player.core.playback.TimeShiftProvider timeShiftService, com.bitmovin.player.core.playback2.PositionListener seekService, com.bitmovin.player.core.playback2.TimeShiftSource liveEdgeProvider) {
        return new com.bitmovin.player.core.playback.LocalStartOffsetService(store, sourceProvider, scopeProvider, timeShiftService, seekService, liveEdgeProvider);
    }

    /**
     * Same as the public constructor, offered as a static method.
     */
    public static LocalStartOffsetServiceFactory create(Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider, Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.playback.TimeShiftProvider> timeShiftServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.PositionListener> seekServiceProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeShiftSource> liveEdgeProviderProvider) {
        return new LocalStartOffsetServiceFactory(storeProvider, sourceProviderProvider, scopeProviderProvider, timeShiftServiceProvider, seekServiceProvider, liveEdgeProviderProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.LocalStartOffsetService get() {
        // Java evaluates these six get calls left to right, so the store is resolved first and the
        // TimeShiftSource last. A new service is built from the results on every call.
        return newInstance(storeProvider.get(), sourceProviderProvider.get(), scopeProviderProvider.get(), timeShiftServiceProvider.get(), seekServiceProvider.get(), liveEdgeProviderProvider.get());
    }
}
