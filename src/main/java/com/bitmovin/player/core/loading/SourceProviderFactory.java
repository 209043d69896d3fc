/*
 * Dagger factory that builds a CompositeLoaderFactory from a single ConfigService. get() resolves
 * the Provider on each call and passes the value to newInstance, so every call returns a new
 * CompositeLoaderFactory; create only wraps the Provider.
 */
package com.bitmovin.player.core.loading;

import com.bitmovin.player.core.playback.ConfigService;

import dagger.internal.Factory;
import javax.inject.Provider;


public final class SourceProviderFactory implements Factory<CompositeLoaderFactory> {
    private final Provider<ConfigService> sourceFactory;

    public SourceProviderFactory(
        Provider<ConfigService> sourceFactory
    ) {
        this.sourceFactory = sourceFactory;
    }

    @Override
    public CompositeLoaderFactory get() {
        return newInstance(
            this.sourceFactory.get()
        );
    }

    public static SourceProviderFactory create(
        Provider<ConfigService> sourceFactory
    ) {
        return new SourceProviderFactory(
            sourceFactory
        );
    }

    public static CompositeLoaderFactory newInstance(ConfigService sourceFactory) {
        return new CompositeLoaderFactory(
            sourceFactory
        );
    }
}
