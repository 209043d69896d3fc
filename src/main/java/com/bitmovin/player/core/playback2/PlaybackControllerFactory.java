/*
 * Dagger factory for DefaultTimeService. It holds eight providers, and get reads each once per
 * call and hands the values to newInstance in the constructor's parameter order, so a new
 * DefaultTimeService is built on every call. newInstance can also be called directly with ready
 * values.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaybackControllerFactory implements Factory<DefaultTimeService> {
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<com.bitmovin.player.core.di.SessionComponent> coreProvider;
    /**
     * Supplies the EventEmitter2, the third constructor argument.
     */
    private final Provider<com.bitmovin.player.core.events.EventEmitter2> timelineProvider;
    /**
     * Supplies the ConfigService, the fourth constructor argument.
     */
    private final Provider<com.bitmovin.player.core.playback.ConfigService> engineProvider;
    /**
     * Supplies the BufferReadinessChecker, the fifth constructor argument.
     */
    private final Provider<com.bitmovin.player.core.buffer.BufferReadinessChecker> clockProvider;
    /**
     * Supplies the PlayerEngine, the sixth constructor argument.
     */
    private final Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> sessionProvider;
    /**
     * Supplies the media2 TimeProvider, the seventh constructor argument.
     */
    private final Provider<com.bitmovin.player.core.media2.TimeProvider> timeProvider;
    /**
     * Supplies the TimeShiftSource, the last constructor argument.
     */
    private final Provider<TimeShiftSource> stateProvider;

    public PlaybackControllerFactory(Provider<ScopeProvider> provider, Provider<com.bitmovin.player.core.di.SessionComponent> provider2, Provider<com.bitmovin.player.core.events.EventEmitter2> provider3, Provider<com.bitmovin.player.core.playback.ConfigService> provider4, Provider<com.bitmovin.player.core.buffer.BufferReadinessChecker> provider5, Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> provider6, Provider<com.bitmovin.player.core.media2.TimeProvider> provider7, Provider<TimeShiftSource> provider8) {
        this.scopeProvider = provider;
        this.coreProvider = provider2;
        this.timelineProvider = provider3;
        this.engineProvider = provider4;
        this.clockProvider = provider5;
        this.sessionProvider = provider6;
        this.timeProvider = provider7;
        this.stateProvider = provider8;
    }

    public static DefaultTimeService newInstance(ScopeProvider scopeProvider, com.bitmovin.player.core.di.SessionComponent sessionComponent, com.bitmovin.player.core.events.EventEmitter2 eventEmitter2, com.bitmovin.player.core.playback.ConfigService configService, com.bitmovin.player.core.buffer.BufferReadinessChecker bufferReadinessChecker, com.bitmovin.player.core.exoplayer.PlayerEngine playerEngine, com.bitmovin.player.core.media2.TimeProvider timeProvider, TimeShiftSource timeShiftSource) {
        return new DefaultTimeService(scopeProvider, sessionComponent, eventEmitter2, configService, bufferReadinessChecker, playerEngine, timeProvider, timeShiftSource);
    }

    public static PlaybackControllerFactory create(Provider<ScopeProvider> provider, Provider<com.bitmovin.player.core.di.SessionComponent> provider2, Provider<com.bitmovin.player.core.events.EventEmitter2> provider3, Provider<com.bitmovin.player.core.playback.ConfigService> provider4, Provider<com.bitmovin.player.core.buffer.BufferReadinessChecker> provider5, Provider<com.bitmovin.player.core.exoplayer.PlayerEngine> provider6, Provider<com.bitmovin.player.core.media2.TimeProvider> provider7, Provider<TimeShiftSource> provider8) {
        return new PlaybackControllerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public DefaultTimeService get() {
        // The order of these reads must match the DefaultTimeService constructor; the factory
        // keeps no instance, so each call builds a new one.
        return newInstance(this.scopeProvider.get(), this.coreProvider.get(), this.timelineProvider.get(), this.engineProvider.get(), this.clockProvider.get(), this.sessionProvider.get(), this.timeProvider.get(), this.stateProvider.get());
    }
}
