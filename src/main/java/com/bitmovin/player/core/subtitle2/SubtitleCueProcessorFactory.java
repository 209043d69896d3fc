/*
 * Dagger factory that creates a RemoteSelectedSubtitleTrackProcessor from a ScopeProvider, a
 * SessionComponent and a CastPlayerApi, each taken from its provider when get runs.
 */
package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.cast.CastPlayerApi;
import com.bitmovin.player.core.di.SessionComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubtitleCueProcessorFactory implements Factory<RemoteSelectedSubtitleTrackProcessor> {
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<SessionComponent> playerStoreProvider;
    private final Provider<CastPlayerApi> cueRepositoryProvider;

    public SubtitleCueProcessorFactory(Provider<ScopeProvider> scopeProvider,
            Provider<SessionComponent> playerStoreProvider, Provider<CastPlayerApi> cueRepositoryProvider) {
        this.scopeProvider = scopeProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.cueRepositoryProvider = cueRepositoryProvider;
    }

    /**
     * Builds the processor directly from values, passing them in the order the constructor takes
     * them; get goes through this method.
     */
    public static RemoteSelectedSubtitleTrackProcessor newInstance(ScopeProvider scopeProvider,
            SessionComponent playerStore, CastPlayerApi cueRepository) {
        return new RemoteSelectedSubtitleTrackProcessor(scopeProvider,
                playerStore,
                cueRepository);
    }

    /**
     * Only stores the three providers; no processor is created until get is called.
     */
    public static SubtitleCueProcessorFactory create(Provider<ScopeProvider> scopeProvider,
            Provider<SessionComponent> playerStoreProvider, Provider<CastPlayerApi> cueRepositoryProvider) {
        return new SubtitleCueProcessorFactory(scopeProvider, playerStoreProvider, cueRepositoryProvider);
    }

    @Override
    public RemoteSelectedSubtitleTrackProcessor get() {
        // Each get calls all three providers and returns a new processor, so two gets give two
        // separate instances even if the providers return the same objects.
        return newInstance(scopeProvider.get(), playerStoreProvider.get(), cueRepositoryProvider.get());
    }
}
