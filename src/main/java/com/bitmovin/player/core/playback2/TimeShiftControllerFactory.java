/*
 * Dagger factory for DurationProcessor, built from a ScopeProvider, a ThumbnailComponent and an
 * EventEmitter3. create stores the three providers; get reads each once per call and passes them
 * to newInstance, so every call yields a new DurationProcessor.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TimeShiftControllerFactory implements Factory<DurationProcessor> {
    private final Provider<ScopeProvider> scopeProvider;
    /**
     * Supplies the ThumbnailComponent, the second constructor argument.
     */
    private final Provider<com.bitmovin.player.core.di.ThumbnailComponent> coreProvider;
    /**
     * Supplies the EventEmitter3, the third constructor argument.
     */
    private final Provider<com.bitmovin.player.core.events.EventEmitter3> trackProvider;

    public TimeShiftControllerFactory(Provider<ScopeProvider> provider, Provider<com.bitmovin.player.core.di.ThumbnailComponent> provider2, Provider<com.bitmovin.player.core.events.EventEmitter3> provider3) {
        this.scopeProvider = provider;
        this.coreProvider = provider2;
        this.trackProvider = provider3;
    }

    public static DurationProcessor newInstance(ScopeProvider scopeProvider, com.bitmovin.player.core.di.ThumbnailComponent thumbnailComponent, com.bitmovin.player.core.events.EventEmitter3 eventEmitter3) {
        return new DurationProcessor(scopeProvider, thumbnailComponent, eventEmitter3);
    }

    public static TimeShiftControllerFactory create(Provider<ScopeProvider> provider, Provider<com.bitmovin.player.core.di.ThumbnailComponent> provider2, Provider<com.bitmovin.player.core.events.EventEmitter3> provider3) {
        return new TimeShiftControllerFactory(provider, provider2, provider3);
    }

    @Override
    public DurationProcessor get() {
        return newInstance(this.scopeProvider.get(), this.coreProvider.get(), this.trackProvider.get());
    }
}
