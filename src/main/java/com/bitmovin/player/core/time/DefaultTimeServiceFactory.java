/*
 * Builds DefaultTimeService objects for the dependency graph from eight injected providers. The
 * constructor and create only store the providers, and no dependency is fetched until get runs.
 * get asks each provider in field order and hands the eight results to newInstance, which passes
 * them by position to the DefaultTimeService constructor. Code that already holds the dependencies
 * can call newInstance directly and skip the providers. Whether the dependencies are shared or
 * fresh is decided by the providers passed in, not by this class.
 */
package com.bitmovin.player.core.time;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for DefaultTimeService; get builds a new instance on every call.
 */
public final class DefaultTimeServiceFactory implements Factory<com.bitmovin.player.core.playback2.DefaultTimeService> {
    /**
     * Each field holds a provider rather than a value, so a dependency is resolved only when get
     * runs. The wildcard lets a provider of any subtype be supplied.
     */
    private final Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.buffer.BufferReadinessChecker> bufferGuardProvider;
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;
    private final Provider<? extends com.bitmovin.player.core.media2.TimeProvider> timeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.TimeShiftSource> liveEdgeProviderProvider;

    /**
     * Only stores the references and calls no provider, so building the factory never constructs a
     * dependency. The parameter order matches the field order and the order newInstance expects.
     */
    public DefaultTimeServiceFactory(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider, Provider<? extends com.bitmovin.player.core.buffer.BufferReadinessChecker> bufferGuardProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.media2.TimeProvider> timeProviderProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeShiftSource> liveEdgeProviderProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
        this.configServiceProvider = configServiceProvider;
        this.bufferGuardProvider = bufferGuardProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.timeProviderProvider = timeProviderProvider;
        this.liveEdgeProviderProvider = liveEdgeProviderProvider;
    }

    /**
     * Hands its arguments in the same order to the constructor, with no null check and no change
     * to any value.
     */
    public static com.bitmovin.player.core.playback2.DefaultTimeService newInstance(com.bitmovin.player.base.internal.util.ScopeProvider scopeProvider, com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.events.EventEmitter2 eventEmitter, com.bitmovin.player.core.playback.ConfigService configService, com.bitmovin.player.core.buffer.BufferReadinessChecker bufferGuard, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer, com.bitmovin.player.core.media2.TimeProvider timeProvider, com.bitmovin.player.core.playback2.TimeShiftSource liveEdgeProvider) {
        return new com.bitmovin.player.core.playback2.DefaultTimeService(scopeProvider, store, eventEmitter, configService, bufferGuard, exoPlayer, timeProvider, liveEdgeProvider);
    }

    /**
     * Static counterpart of the constructor; each call returns a new factory holding the given
     * providers.
     */
    public static DefaultTimeServiceFactory create(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.events.EventEmitter2> eventEmitterProvider, Provider<? extends com.bitmovin.player.core.playback.ConfigService> configServiceProvider, Provider<? extends com.bitmovin.player.core.buffer.BufferReadinessChecker> bufferGuardProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.media2.TimeProvider> timeProviderProvider, Provider<? extends com.bitmovin.player.core.playback2.TimeShiftSource> liveEdgeProviderProvider) {
        return new DefaultTimeServiceFactory(scopeProviderProvider, storeProvider, eventEmitterProvider, configServiceProvider, bufferGuardProvider, exoPlayerProvider, timeProviderProvider, liveEdgeProviderProvider);
    }

    @Override
    public com.bitmovin.player.core.playback2.DefaultTimeService get() {
        // Java evaluates arguments left to right, so the providers are asked in field order, from
        // the scope provider to the live edge provider. If one provider throws, the later ones are
        // not asked and the constructor never runs.
        return newInstance(scopeProviderProvider.get(), storeProvider.get(), eventEmitterProvider.get(), configServiceProvider.get(), bufferGuardProvider.get(), exoPlayerProvider.get(), timeProviderProvider.get(), liveEdgeProviderProvider.get());
    }
}
