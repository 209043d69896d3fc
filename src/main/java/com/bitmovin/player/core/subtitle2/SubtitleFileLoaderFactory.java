package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;

/**
 * Despite its name, this factory builds a ForcedSubtitleTrackProcessor; get returns a new instance
 * each time.
 */
public final class SubtitleFileLoaderFactory implements kg.b_2<ForcedSubtitleTrackProcessor> {
    private final uh.a_2<String> urlProvider;
    private final uh.a_2<ThumbnailComponent> repositoryProvider;
    private final uh.a_2<ScopeProvider> scopeProvider;

    public SubtitleFileLoaderFactory(uh.a_2<String> urlProvider,
            uh.a_2<ThumbnailComponent> repositoryProvider, uh.a_2<ScopeProvider> scopeProvider) {
        this.urlProvider = urlProvider;
        this.repositoryProvider = repositoryProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * The url comes first, matching the processor constructor's argument order.
     */
    public static ForcedSubtitleTrackProcessor newInstance(String url, ThumbnailComponent repository,
            ScopeProvider scopeProvider) {
        return new ForcedSubtitleTrackProcessor(url,
                repository,
                scopeProvider);
    }

    public static SubtitleFileLoaderFactory create(uh.a_2<String> urlProvider,
            uh.a_2<ThumbnailComponent> repositoryProvider, uh.a_2<ScopeProvider> scopeProvider) {
        return new SubtitleFileLoaderFactory(urlProvider, repositoryProvider, scopeProvider);
    }

    @Override
    public ForcedSubtitleTrackProcessor get() {
        // All three providers are resolved on every call.
        return newInstance(urlProvider.get(), repositoryProvider.get(), scopeProvider.get());
    }
}
