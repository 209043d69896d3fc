/*
 * Dagger factory for BufferReadinessChecker: each get resolves a SourceProvider from the stored
 * provider and builds a new checker through newInstance.
 */
package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.playback.SourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BufferControllerFactory implements Factory<BufferReadinessChecker> {
    private final Provider<SourceProvider> sourceProvider;

    public BufferControllerFactory(Provider<SourceProvider> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static BufferReadinessChecker newInstance(SourceProvider sourceProvider) {
        return new BufferReadinessChecker(sourceProvider);
    }

    public static BufferControllerFactory create(Provider<SourceProvider> sourceProvider) {
        return new BufferControllerFactory(sourceProvider);
    }

    @Override
    public BufferReadinessChecker get() {
        // No caching here; whether checkers share one SourceProvider depends on the provider given
        // to create.
        return newInstance(sourceProvider.get());
    }
}
