/*
 * Dagger factory for SelectedSubtitleTrackProcessor, which needs four dependencies: a
 * ThumbnailComponent, an EventEmitter3, an EmsgTrackSelector and a ScopeProvider. All four are
 * pulled from providers whenever get is called.
 */
package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.selection.EmsgTrackSelector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubtitleLoaderFactory implements Factory<SelectedSubtitleTrackProcessor> {
    private final Provider<ThumbnailComponent> repositoryProvider;
    private final Provider<EventEmitter3> sourceRepositoryProvider;
    private final Provider<EmsgTrackSelector> trackSelectorProvider;
    private final Provider<ScopeProvider> scopeProvider;

    public SubtitleLoaderFactory(Provider<ThumbnailComponent> repositoryProvider,
            Provider<EventEmitter3> sourceRepositoryProvider,
            Provider<EmsgTrackSelector> trackSelectorProvider, Provider<ScopeProvider> scopeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Passes the four values to the processor's constructor in the order received; it works
     * without any providers, and get relies on it.
     */
    public static SelectedSubtitleTrackProcessor newInstance(ThumbnailComponent repository,
            EventEmitter3 sourceRepository, EmsgTrackSelector trackSelector, ScopeProvider scopeProvider) {
        return new SelectedSubtitleTrackProcessor(repository,
                sourceRepository,
                trackSelector,
                scopeProvider);
    }

    /**
     * Same as the constructor: the providers are held and not yet called.
     */
    public static SubtitleLoaderFactory create(Provider<ThumbnailComponent> repositoryProvider,
            Provider<EventEmitter3> sourceRepositoryProvider,
            Provider<EmsgTrackSelector> trackSelectorProvider, Provider<ScopeProvider> scopeProvider) {
        return new SubtitleLoaderFactory(repositoryProvider,
                sourceRepositoryProvider,
                trackSelectorProvider,
                scopeProvider);
    }

    @Override
    public SelectedSubtitleTrackProcessor get() {
        // The providers are called in field order on every get, and each call yields a separate
        // processor instance.
        return newInstance(repositoryProvider.get(), sourceRepositoryProvider.get(),
                trackSelectorProvider.get(), scopeProvider.get());
    }
}
