/*
 * Supplies PlayerInfoProvider objects to the injection graph from two providers, an Android
 * Context and a PlayerConfig. get resolves both, Context first, and passes them to newInstance,
 * which calls the constructor in that order; create and the public constructor just store the two
 * providers.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for PlayerInfoProvider; get builds a new instance on every call.
 */
public final class PlayerInfoProviderFactory implements Factory<com.bitmovin.player.core.playback.PlayerInfoProvider> {
    private final Provider<? extends android.content.Context> contextProvider;
    private final Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider;

    public PlayerInfoProviderFactory(Provider<? extends android.content.Context> contextProvider, Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider) {
        this.contextProvider = contextProvider;
        this.playerConfigProvider = playerConfigProvider;
    }

    public static com.bitmovin.player.core.playback.PlayerInfoProvider newInstance(android.content.Context context, com.bitmovin.player.api.PlayerConfig playerConfig) {
        return new com.bitmovin.player.core.playback.PlayerInfoProvider(context, playerConfig);
    }

    public static PlayerInfoProviderFactory create(Provider<? extends android.content.Context> contextProvider, Provider<? extends com.bitmovin.player.api.PlayerConfig> playerConfigProvider) {
        return new PlayerInfoProviderFactory(contextProvider, playerConfigProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.PlayerInfoProvider get() {
        // Context is resolved before PlayerConfig because arguments are evaluated left to right;
        // if either provider throws, no PlayerInfoProvider is made.
        return newInstance(contextProvider.get(), playerConfigProvider.get());
    }
}
