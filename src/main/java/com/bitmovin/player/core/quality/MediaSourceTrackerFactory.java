/*
 * Dagger-style factory that builds an AvailableVideoQualityProcessor from a scope provider, a
 * thumbnail component and an event emitter. Each provider is resolved anew on every get.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MediaSourceTrackerFactory implements Factory<AvailableVideoQualityProcessor> {
    /**
     * Fields map one-to-one onto the processor constructor arguments, in the order scope provider,
     * thumbnail component, emitter.
     */
    private final Provider<ScopeProvider> scopeProvider;

    private final Provider<ThumbnailComponent> eventsProvider;

    private final Provider<EventEmitter3> trackerProvider;

    public MediaSourceTrackerFactory(Provider<ScopeProvider> provider, Provider<ThumbnailComponent> provider2, Provider<EventEmitter3> provider3) {
        this.scopeProvider = provider;
        this.eventsProvider = provider2;
        this.trackerProvider = provider3;
    }

    /**
     * Direct construction without providers; get delegates here.
     */
    public static AvailableVideoQualityProcessor create(ScopeProvider scopeProvider, ThumbnailComponent thumbnailComponent, EventEmitter3 eventEmitter3) {
        return new AvailableVideoQualityProcessor(scopeProvider, thumbnailComponent, eventEmitter3);
    }

    public static MediaSourceTrackerFactory createFromProviders(Provider<ScopeProvider> provider, Provider<ThumbnailComponent> provider2, Provider<EventEmitter3> provider3) {
        return new MediaSourceTrackerFactory(provider, provider2, provider3);
    }

    @Override
    public AvailableVideoQualityProcessor get() {
        // Builds a new processor on every call; no instance is reused.
        return create(this.scopeProvider.get(), this.eventsProvider.get(), this.trackerProvider.get());
    }
}
