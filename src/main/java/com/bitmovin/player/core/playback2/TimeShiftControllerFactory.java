package com.bitmovin.player.core.playback2;

import com.bitmovin.player.base.internal.util.ScopeProvider;

/**
 * Injection factory for DurationProcessor, built fresh from its three providers on each get.
 */
public final class TimeShiftControllerFactory implements kg.b_2<DurationProcessor> {
    private final uh.a_2<ScopeProvider> scopeProvider;
    private final uh.a_2<com.bitmovin.player.core.di.ThumbnailComponent> coreProvider;
    private final uh.a_2<com.bitmovin.player.core.events.EventEmitter3> trackProvider;

    public TimeShiftControllerFactory(uh.a_2<ScopeProvider> provider, uh.a_2<com.bitmovin.player.core.di.ThumbnailComponent> provider2, uh.a_2<com.bitmovin.player.core.events.EventEmitter3> provider3) {
        this.scopeProvider = provider;
        this.coreProvider = provider2;
        this.trackProvider = provider3;
    }

    public static DurationProcessor newInstance(ScopeProvider scopeProvider, com.bitmovin.player.core.di.ThumbnailComponent thumbnailComponent, com.bitmovin.player.core.events.EventEmitter3 eventEmitter3) {
        return new DurationProcessor(scopeProvider, thumbnailComponent, eventEmitter3);
    }

    public static TimeShiftControllerFactory create(uh.a_2<ScopeProvider> provider, uh.a_2<com.bitmovin.player.core.di.ThumbnailComponent> provider2, uh.a_2<com.bitmovin.player.core.events.EventEmitter3> provider3) {
        return new TimeShiftControllerFactory(provider, provider2, provider3);
    }

    @Override
    public DurationProcessor get() {
        return newInstance(this.scopeProvider.get(), this.coreProvider.get(), this.trackProvider.get());
    }
}
