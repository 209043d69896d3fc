package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;
import com.bitmovin.player.core.selection.EmsgTrackSelector;

/**
 * Despite its name, this factory builds a SelectedSubtitleTrackProcessor, creating a new one on
 * each get.
 */
public final class SubtitleLoaderFactory implements kg.b_2<SelectedSubtitleTrackProcessor> {
    private final uh.a_2<ThumbnailComponent> repositoryProvider;
    private final uh.a_2<EventEmitter3> sourceRepositoryProvider;
    private final uh.a_2<EmsgTrackSelector> trackSelectorProvider;
    private final uh.a_2<ScopeProvider> scopeProvider;

    public SubtitleLoaderFactory(uh.a_2<ThumbnailComponent> repositoryProvider,
            uh.a_2<EventEmitter3> sourceRepositoryProvider,
            uh.a_2<EmsgTrackSelector> trackSelectorProvider, uh.a_2<ScopeProvider> scopeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sourceRepositoryProvider = sourceRepositoryProvider;
        this.trackSelectorProvider = trackSelectorProvider;
        this.scopeProvider = scopeProvider;
    }

    /**
     * The source repository parameter is an EventEmitter3; argument order must match the processor
     * constructor.
     */
    public static SelectedSubtitleTrackProcessor newInstance(ThumbnailComponent repository,
            EventEmitter3 sourceRepository, EmsgTrackSelector trackSelector, ScopeProvider scopeProvider) {
        return new SelectedSubtitleTrackProcessor(repository,
                sourceRepository,
                trackSelector,
                scopeProvider);
    }

    public static SubtitleLoaderFactory create(uh.a_2<ThumbnailComponent> repositoryProvider,
            uh.a_2<EventEmitter3> sourceRepositoryProvider,
            uh.a_2<EmsgTrackSelector> trackSelectorProvider, uh.a_2<ScopeProvider> scopeProvider) {
        return new SubtitleLoaderFactory(repositoryProvider,
                sourceRepositoryProvider,
                trackSelectorProvider,
                scopeProvider);
    }

    @Override
    public SelectedSubtitleTrackProcessor get() {
        // All four providers are resolved on every call, so each processor gets its dependencies
        // at creation time.
        return newInstance(repositoryProvider.get(), sourceRepositoryProvider.get(),
                trackSelectorProvider.get(), scopeProvider.get());
    }
}
