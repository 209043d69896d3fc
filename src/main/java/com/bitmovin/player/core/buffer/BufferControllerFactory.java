package com.bitmovin.player.core.buffer;

import com.bitmovin.player.core.playback.SourceProvider;

/**
 * Injection factory that creates a new BufferReadinessChecker on each get call.
 */
public final class BufferControllerFactory implements kg.b_2<BufferReadinessChecker> {
    private final uh.a_2<SourceProvider> sourceProvider;

    public BufferControllerFactory(uh.a_2<SourceProvider> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static BufferReadinessChecker newInstance(SourceProvider sourceProvider) {
        return new BufferReadinessChecker(sourceProvider);
    }

    public static BufferControllerFactory create(uh.a_2<SourceProvider> sourceProvider) {
        return new BufferControllerFactory(sourceProvider);
    }

    @Override
    public BufferReadinessChecker get() {
        // The source provider is looked up lazily, at each get call.
        return newInstance(sourceProvider.get());
    }
}
