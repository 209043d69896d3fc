/*
 * Builds an AutoPreferredAudioQualityProcessor for dependency injection. get() takes a source id,
 * a ThumbnailComponent and a ScopeProvider from their providers at call time and hands them to
 * newInstance. The static create and newInstance let generated code either wire up the factory or
 * build a processor directly, without providers.
 */
package com.bitmovin.player.core.audioquality;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.audioquality2.AutoPreferredAudioQualityProcessor;
import com.bitmovin.player.core.di.ThumbnailComponent;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new audio quality processor (`AutoPreferredAudioQualityProcessor`, the
 * graph's `AudioQualityProcessor`) for a source on each get call. Written for the graph, as the
 * factories beside it are.
 */
public final class AudioQualityProcessorFactory implements Factory<AutoPreferredAudioQualityProcessor> {
    /**
     * Each provider is read inside get(), not in the constructor, so every processor receives the
     * values current at that call.
     */
    private final Provider<String> sourceIdProvider;
    private final Provider<? extends ThumbnailComponent> storeProvider;
    private final Provider<? extends ScopeProvider> scopeProvider;

    public AudioQualityProcessorFactory(Provider<String> sourceIdProvider, Provider<? extends ThumbnailComponent> storeProvider, Provider<? extends ScopeProvider> scopeProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public AutoPreferredAudioQualityProcessor get() {
        return newInstance(sourceIdProvider.get(), storeProvider.get(), scopeProvider.get());
    }

    public static AudioQualityProcessorFactory create(Provider<String> sourceIdProvider, Provider<? extends ThumbnailComponent> storeProvider, Provider<? extends ScopeProvider> scopeProvider) {
        return new AudioQualityProcessorFactory(sourceIdProvider, storeProvider, scopeProvider);
    }

    /**
     * Passes its arguments through unchanged; the ThumbnailComponent reaches the processor in its
     * store slot.
     */
    public static AutoPreferredAudioQualityProcessor newInstance(String sourceId, ThumbnailComponent store, ScopeProvider scope) {
        return new AutoPreferredAudioQualityProcessor(sourceId, store, scope);
    }
}
