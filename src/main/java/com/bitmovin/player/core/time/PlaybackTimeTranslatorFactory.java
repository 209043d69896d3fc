/*
 * Builds PlaybackTimeTranslator objects from a scope provider, a session store and two
 * CurrentTimeProvider providers, one named local and one remote. get fetches a value from each of
 * the four providers and passes them through newInstance to the constructor in that order. Both
 * time providers share one type, so only their position tells them apart.
 */
package com.bitmovin.player.core.time;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for PlaybackTimeTranslator; get builds a new instance on every call.
 */
public final class PlaybackTimeTranslatorFactory implements Factory<com.bitmovin.player.core.playback2.PlaybackTimeTranslator> {
    private final Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider;
    private final Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider;
    private final Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> localPlaybackTimeProviderProvider;
    /**
     * Has the same type as the local provider field above, so the compiler cannot catch a mix-up
     * between the two. The remote one must stay the fourth argument at every step.
     */
    private final Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> remotePlaybackTimeProviderProvider;

    public PlaybackTimeTranslatorFactory(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> localPlaybackTimeProviderProvider, Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> remotePlaybackTimeProviderProvider) {
        this.scopeProviderProvider = scopeProviderProvider;
        this.storeProvider = storeProvider;
        this.localPlaybackTimeProviderProvider = localPlaybackTimeProviderProvider;
        this.remotePlaybackTimeProviderProvider = remotePlaybackTimeProviderProvider;
    }

    public static com.bitmovin.player.core.playback2.PlaybackTimeTranslator newInstance(com.bitmovin.player.base.internal.util.ScopeProvider scopeProvider, com.bitmovin.player.core.di.SessionComponent store, com.bitmovin.player.core.playback2.CurrentTimeProvider localPlaybackTimeProvider, com.bitmovin.player.core.playback2.CurrentTimeProvider remotePlaybackTimeProvider) {
        // Local comes before remote here and in the constructor call; swapping them would still
        // compile.
        return new com.bitmovin.player.core.playback2.PlaybackTimeTranslator(scopeProvider, store, localPlaybackTimeProvider, remotePlaybackTimeProvider);
    }

    public static PlaybackTimeTranslatorFactory create(Provider<? extends com.bitmovin.player.base.internal.util.ScopeProvider> scopeProviderProvider, Provider<? extends com.bitmovin.player.core.di.SessionComponent> storeProvider, Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> localPlaybackTimeProviderProvider, Provider<? extends com.bitmovin.player.core.playback2.CurrentTimeProvider> remotePlaybackTimeProviderProvider) {
        return new PlaybackTimeTranslatorFactory(scopeProviderProvider, storeProvider, localPlaybackTimeProviderProvider, remotePlaybackTimeProviderProvider);
    }

    @Override
    public com.bitmovin.player.core.playback2.PlaybackTimeTranslator get() {
        // Asks the local provider before the remote one. Each is asked separately, so the two
        // arguments are the same object only if both providers yield the same one.
        return newInstance(scopeProviderProvider.get(), storeProvider.get(), localPlaybackTimeProviderProvider.get(), remotePlaybackTimeProviderProvider.get());
    }
}
