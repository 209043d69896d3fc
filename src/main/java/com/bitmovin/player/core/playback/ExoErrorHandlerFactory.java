/*
 * Builds an ExoErrorHandler for the injection graph from a PlayerErrorListener, a PlayerEngine and
 * a SourceProvider, each supplied through a provider. Construction only stores the providers, and
 * get resolves all three when it is called. get hands the values to the static newInstance, which
 * runs the handler's constructor with them in the same order. create mirrors the constructor, and
 * newInstance serves callers that already hold the three values.
 */
package com.bitmovin.player.core.playback;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for ExoErrorHandler; get builds a new instance on every call.
 */
public final class ExoErrorHandlerFactory implements Factory<com.bitmovin.player.core.playback.ExoErrorHandler> {
    /**
     * The `? extends` bounds accept a provider of any subtype of each dependency.
     */
    private final Provider<? extends com.bitmovin.player.core.errors.PlayerErrorListener> deficiencyServiceProvider;
    private final Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider;
    private final Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider;

    public ExoErrorHandlerFactory(Provider<? extends com.bitmovin.player.core.errors.PlayerErrorListener> deficiencyServiceProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider) {
        this.deficiencyServiceProvider = deficiencyServiceProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.sourceProviderProvider = sourceProviderProvider;
    }

    public static com.bitmovin.player.core.playback.ExoErrorHandler newInstance(com.bitmovin.player.core.errors.PlayerErrorListener deficiencyService, com.bitmovin.player.core.exoplayer.PlayerEngine exoPlayer, com.bitmovin.player.core.playback.SourceProvider sourceProvider) {
        return new com.bitmovin.player.core.playback.ExoErrorHandler(deficiencyService, exoPlayer, sourceProvider);
    }

    public static ExoErrorHandlerFactory create(Provider<? extends com.bitmovin.player.core.errors.PlayerErrorListener> deficiencyServiceProvider, Provider<? extends com.bitmovin.player.core.exoplayer.PlayerEngine> exoPlayerProvider, Provider<? extends com.bitmovin.player.core.playback.SourceProvider> sourceProviderProvider) {
        return new ExoErrorHandlerFactory(deficiencyServiceProvider, exoPlayerProvider, sourceProviderProvider);
    }

    @Override
    public com.bitmovin.player.core.playback.ExoErrorHandler get() {
        // The providers are resolved again on each call, in argument order, so the handler
        // receives whatever they yield at that moment.
        return newInstance(deficiencyServiceProvider.get(), exoPlayerProvider.get(), sourceProviderProvider.get());
    }
}
