/*
 * Dagger factory that wires a String, a ThumbnailComponent and a ScopeProvider, in that order,
 * into the AutoPreferredAudioQualityProcessor constructor. The static create serves callers
 * holding resolved values, and createFactory builds the factory from three providers.
 */
package com.bitmovin.player.core.audioquality2;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.di.ThumbnailComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AutoPreferredAudioQualityProcessor on each get() call from the three providers, with no caching.
 */
public final class PlayerSourceFactory implements Factory<AutoPreferredAudioQualityProcessor> {
    /**
     * Providers are stored unresolved, and nothing is fetched from them until get().
     */
    private final Provider<String> stringProvider;
    private final Provider<ThumbnailComponent> configProvider;
    private final Provider<ScopeProvider> scopeProvider;

    public PlayerSourceFactory(Provider<String> stringProvider, Provider<ThumbnailComponent> configProvider, Provider<ScopeProvider> scopeProvider) {
        this.stringProvider = stringProvider;
        this.configProvider = configProvider;
        this.scopeProvider = scopeProvider;
    }

    public static AutoPreferredAudioQualityProcessor create(String stringProvider, ThumbnailComponent configProvider, ScopeProvider scopeProvider) {
        return new AutoPreferredAudioQualityProcessor(stringProvider, configProvider, scopeProvider);
    }

    /**
     * Static counterpart of the constructor, with the same argument order.
     */
    public static PlayerSourceFactory createFactory(Provider<String> stringProvider, Provider<ThumbnailComponent> configProvider, Provider<ScopeProvider> scopeProvider) {
        return new PlayerSourceFactory(stringProvider, configProvider, scopeProvider);
    }

    @Override
    public AutoPreferredAudioQualityProcessor get() {
        // Each provider is resolved at call time, so every get() returns a fresh AutoPreferredAudioQualityProcessor.
        return create(stringProvider.get(), configProvider.get(), scopeProvider.get());
    }
}
