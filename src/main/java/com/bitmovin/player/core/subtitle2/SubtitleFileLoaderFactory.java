/*
 * Dagger factory producing a ForcedSubtitleTrackProcessor from a String, a ThumbnailComponent and
 * a ScopeProvider, all fetched from providers on each get.
 */
package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubtitleFileLoaderFactory implements Factory<ForcedSubtitleTrackProcessor> {
    private final Provider<String> urlProvider;
    private final Provider<ThumbnailComponent> repositoryProvider;
    private final Provider<ScopeProvider> scopeProvider;

    public SubtitleFileLoaderFactory(Provider<String> urlProvider,
            Provider<ThumbnailComponent> repositoryProvider, Provider<ScopeProvider> scopeProvider) {
        this.urlProvider = urlProvider;
        this.repositoryProvider = repositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * Constructs the processor straight from values; the String is passed first, as the url
     * argument.
     */
    public static ForcedSubtitleTrackProcessor newInstance(String url, ThumbnailComponent repository,
            ScopeProvider scopeProvider) {
        return new ForcedSubtitleTrackProcessor(url,
                repository,
                scopeProvider);
    }

    /**
     * Keeps the providers only; calling them waits until get.
     */
    public static SubtitleFileLoaderFactory create(Provider<String> urlProvider,
            Provider<ThumbnailComponent> repositoryProvider, Provider<ScopeProvider> scopeProvider) {
        return new SubtitleFileLoaderFactory(urlProvider, repositoryProvider, scopeProvider);
    }

    @Override
    public ForcedSubtitleTrackProcessor get() {
        // Each call asks every provider again for its value and returns a new processor.
        return newInstance(urlProvider.get(), repositoryProvider.get(), scopeProvider.get());
    }
}
