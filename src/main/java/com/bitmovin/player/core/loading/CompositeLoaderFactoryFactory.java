package com.bitmovin.player.core.loading;

import com.bitmovin.player.core.playback.ConfigService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new composite loader factory from the config service on each get call.
 * Written for the graph, as the factories beside it are.
 */
public final class CompositeLoaderFactoryFactory implements Factory<CompositeLoaderFactory> {
    private final Provider<? extends ConfigService> configServiceProvider;

    public CompositeLoaderFactoryFactory(Provider<? extends ConfigService> configServiceProvider) {
        this.configServiceProvider = configServiceProvider;
    }

    @Override
    public CompositeLoaderFactory get() {
        return newInstance(configServiceProvider.get());
    }

    public static CompositeLoaderFactoryFactory create(Provider<? extends ConfigService> configServiceProvider) {
        return new CompositeLoaderFactoryFactory(configServiceProvider);
    }

    public static CompositeLoaderFactory newInstance(ConfigService configService) {
        return new CompositeLoaderFactory(configService);
    }
}
