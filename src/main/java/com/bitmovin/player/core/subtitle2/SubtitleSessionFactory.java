/*
 * Dagger factory for AvailableSubtitleTrackProcessor, combining a ScopeProvider, a
 * ThumbnailComponent and an EventEmitter3 that are fetched from providers each time get runs.
 */
package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubtitleSessionFactory implements Factory<AvailableSubtitleTrackProcessor> {
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<ThumbnailComponent> storeProvider;
    private final Provider<EventEmitter3> eventEmitterProvider;

    public SubtitleSessionFactory(Provider<ScopeProvider> scopeProvider,
            Provider<ThumbnailComponent> storeProvider,
            Provider<EventEmitter3> eventEmitterProvider) {
        this.scopeProvider = scopeProvider;
        this.storeProvider = storeProvider;
        this.eventEmitterProvider = eventEmitterProvider;
    }

    /**
     * The parameter names here differ from the field names, but the order matches: the
     * ScopeProvider first, then the ThumbnailComponent, then the EventEmitter3.
     */
    public static AvailableSubtitleTrackProcessor newInstance(ScopeProvider scopeProvider,
            ThumbnailComponent sourceId, EventEmitter3 repository) {
        return new AvailableSubtitleTrackProcessor(scopeProvider,
                sourceId,
                repository);
    }

    /**
     * Wraps the providers without resolving them.
     */
    public static SubtitleSessionFactory create(Provider<ScopeProvider> scopeProvider,
            Provider<ThumbnailComponent> storeProvider, Provider<EventEmitter3> eventEmitterProvider) {
        return new SubtitleSessionFactory(scopeProvider, storeProvider, eventEmitterProvider);
    }

    @Override
    public AvailableSubtitleTrackProcessor get() {
        // Builds a new processor on every call.
        return newInstance(scopeProvider.get(), storeProvider.get(), eventEmitterProvider.get());
    }
}
