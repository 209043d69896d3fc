/*
 * Dagger-style factory for SelectedVideoQualityProcessor. It keeps four providers and, on each
 * get, resolves them and builds a new processor from a thumbnail component, an event emitter, a
 * track selector and a scope provider.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.selection.EmsgTrackSelector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScopedQualityTrackerFactory implements Factory<SelectedVideoQualityProcessor> {
    /**
     * Field order matches the processor constructor's argument order, which get and create both
     * follow.
     */
    private final Provider<ThumbnailComponent> eventsProvider;
    private final Provider<EventEmitter3> sessionProvider;
    private final Provider<EmsgTrackSelector> qualityConfigProvider;
    private final Provider<ScopeProvider> scopeProvider;

    public ScopedQualityTrackerFactory(Provider<ThumbnailComponent> provider, Provider<EventEmitter3> provider2, Provider<EmsgTrackSelector> provider3, Provider<ScopeProvider> provider4) {
        this.eventsProvider = provider;
        this.sessionProvider = provider2;
        this.qualityConfigProvider = provider3;
        this.scopeProvider = provider4;
    }

    /**
     * Builds directly from resolved values. The scope provider comes last here, unlike in
     * MediaSourceTrackerFactory where it comes first.
     */
    public static SelectedVideoQualityProcessor create(ThumbnailComponent events, EventEmitter3 session, EmsgTrackSelector qualityConfig, ScopeProvider scopeProvider) {
        return new SelectedVideoQualityProcessor(events, session, qualityConfig, scopeProvider);
    }

    public static ScopedQualityTrackerFactory createFromProviders(Provider<ThumbnailComponent> eventsProvider, Provider<EventEmitter3> sessionProvider, Provider<EmsgTrackSelector> qualityConfigProvider, Provider<ScopeProvider> scopeProvider) {
        return new ScopedQualityTrackerFactory(eventsProvider, sessionProvider, qualityConfigProvider, scopeProvider);
    }

    @Override
    public SelectedVideoQualityProcessor get() {
        // Each call resolves every provider again, so each call returns a separate processor.
        return create(this.eventsProvider.get(), this.sessionProvider.get(), this.qualityConfigProvider.get(), this.scopeProvider.get());
    }
}
